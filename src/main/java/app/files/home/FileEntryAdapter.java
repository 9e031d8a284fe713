/*
 * Binds each FileEntry to an item_main_fourth row: entries flagged isDirectory get the
 * internal-storage icon and label, and the others get the removable icon plus the file name in
 * parentheses. Every row shows usage text from FileHelper.formatUsage, and only the last row hides
 * its divider, so the list ends without a trailing line.
 */
package app.files.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.R;
import com.peldevio.common.utils.AppContext;
import com.peldevio.view.RingProgressView;

import app.util.FileHelper;

public class FileEntryAdapter extends BaseQuickAdapter<FileEntry, BaseViewHolder> {
    public FileEntryAdapter() {
        super(R.layout.item_main_fourth);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FileEntry item) {
        fillHolder(helper, item);
    }

    /**
     * Called from convert on every bind, so views are looked up again on each recycled holder and
     * every field is set each time.
     */
    public void fillHolder(BaseViewHolder holder, FileEntry item) {
        ImageView imageView = holder.getView(R.id.image_tag);
        TextView titleView = holder.getView(R.id.text_name);
        TextView usageView = holder.getView(R.id.flow_tag);
        View divider = holder.getView(R.id.view_line);
        RingProgressView ringProgressView = holder.getView(R.id.ring_main_card);
        ProgressBar progressBar = holder.getView(R.id.progress_bar);

        if (item.isDirectory) {
            imageView.setImageResource(R.drawable.icon_main_pane_sdcard);
            titleView.setText(AppContext.getContext().getString(R.string.doc_internal));
        } else {
            imageView.setImageResource(R.drawable.icon_main_pane_sdcard_second);
            titleView.setText(AppContext.getContext().getString(R.string.doc_removable) + "(" + item.file.getName() + ")");
        }

        usageView.setText(FileHelper.formatUsage(item.file));
        // indexOf uses equals, which FileEntry does not override, so this finds the same instance;
        // VISIBLE is set explicitly for the other rows because a holder may have been recycled
        // from the last position.
        int position = getData().indexOf(item);
        if (position == getData().size() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

}
