/*
 * Shows each FileLabel as a checkbox that carries the label text. Toggling a box writes the new
 * state straight back into the item, so the list data itself records the selection that the dialog
 * reads later.
 */
package app.filelabel;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;
import com.peldevio.db.entity.FileLabel;

public class FileLabelAdapter extends BaseQuickAdapter {

    public FileLabelAdapter() {
        super(R.layout.item_file_label);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        bindLabel(holder, (FileLabel) item);
    }

    public void bindLabel(BaseViewHolder holder, FileLabel fileLabel) {
        CheckBox checkBox = holder.getView(R.id.chk_check);
        checkBox.setText(fileLabel.label);
        // Clearing the listener first stops setChecked on a recycled holder from firing the
        // previous binding's listener, which would overwrite that earlier label's flag.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(fileLabel.isChecked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fileLabel.isChecked = isChecked;
            }
        });
    }
}
