/*
 * Shows each FileLabel as a two-line row with the label text as the title and the file count in a
 * formatted string. Taps on the expImage child of a row go to the base adapter's child-click
 * listener.
 */
package app.ui.labels;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevio.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.common.utils.AppContext;
import com.peldevio.db.entity.FileLabel;

import app.util.DateFormats;

public class FileLabelAdapter extends BaseQuickAdapter {
    public FileLabelAdapter() {
        super(R.layout.listitem_multinamerow);
        addChildClickViewIds(R.id.expImage);
    }

    public void bindLabel(BaseViewHolder baseViewHolder, FileLabel fileLabel) {
        TextView titleView = (TextView) baseViewHolder.getView(R.id.title1);
        TextView countView = (TextView) baseViewHolder.getView(R.id.title2);
        titleView.setText(fileLabel.label);
        DateFormats.formatMinute(fileLabel.timeStamp);
        // The count is turned into a string before formatting; for example, fileCount 3 fills the
        // format argument with "3".
        countView.setText(AppContext.getApplication().getString(R.string.label_file_num_format, String.valueOf(fileLabel.fileCount)));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        bindLabel(baseViewHolder, (FileLabel) item);
    }
}
