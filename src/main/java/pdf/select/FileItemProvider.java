/*
 * Shows selectable files with their name, modified time and size, plus a 1-based index bar that
 * appears only for selected, non-hidden items. A full bind goes through bindItem. A partial bind
 * carrying a SelectionPayload rewrites only the index text, which lets ImageDragCallback renumber
 * rows after a drag without rebinding them.
 */
package pdf.select;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.filetype.FileTypes;
import app.util.DateFormats;
import thumbnail.SelectionPayload;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;

import java.io.File;
import java.util.List;

public class FileItemProvider extends BaseQuickAdapter<FileItem, BaseViewHolder> {

    public FileItemProvider() {
        super(R.layout.item_select_image);
        // Registers the index bar for child-click events, so the owning screen can react to taps
        // on it.
        addChildClickViewIds(R.id.layout_index_bar);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FileItem item) {
        bindItem(holder, item);
    }

    @Override public void convert(@NonNull BaseViewHolder holder, FileItem item, @NonNull List<Object> payloads) {
        bindPayloads(holder, item, payloads);
    }

    public void bindItem(BaseViewHolder holder, FileItem item) {
        File file = new File(item.path);
        ViewGroup layoutIndexBar = holder.getView(R.id.layout_index_bar);
        TextView indexText = holder.getView(R.id.text_index);
        ImageView thumbnail = holder.getView(R.id.img_thumbnail);
        ImageView selectIcon = holder.getView(R.id.app_thumbnail_select_icon);
        TextView title = holder.getView(R.id.file_title);
        TextView date = holder.getView(R.id.file_date);
        TextView size = holder.getView(R.id.file_size);
        // The index is the item's list position plus one, so the third item shows 3. indexOf
        // matches with equals, which FileItem inherits from Object, so the match is by identity.
        indexText.setText(String.valueOf(getData().indexOf(item) + 1));
        if (item.selected) {
            selectIcon.setVisibility(View.VISIBLE);
            if (item.hidden) {
                layoutIndexBar.setVisibility(View.GONE);
            } else {
                layoutIndexBar.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE keeps the icon's space, so unselected rows have the same layout as
            // selected ones.
            selectIcon.setVisibility(View.INVISIBLE);
            layoutIndexBar.setVisibility(View.GONE);
        }
        title.setText(file.getName());
        // For a missing file, lastModified and length both return 0, so the row shows those zero
        // values formatted.
        date.setText(DateFormats.formatMinute(file.lastModified()));
        size.setText(FileTypes.formatSize(file.length()));
    }

    public void bindPayloads(BaseViewHolder holder, FileItem item, @NonNull List<Object> payloads) {
        super.convert(holder, item, payloads);
        for (Object payload : payloads) {
            if (payload instanceof SelectionPayload) {
                TextView indexText = holder.getView(R.id.text_index);
                indexText.setText(String.valueOf(getData().indexOf(item) + 1));
            }
        }
    }
}
