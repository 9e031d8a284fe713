/*
 * Shows one row per FileItem in a clean-up list, with a thumbnail, the name, the absolute path,
 * the size and the last-modified time, plus a check box. Ticking the box writes the choice
 * straight into the item's scanned flag and then tells the optional OnItemCheckedListener, so the
 * list data itself holds the selection.
 */
package com.peldevio.bisns.analysis.clean;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.R;

import java.io.File;
import java.util.List;

import app.files2.FileItem;
import app.filetype.FileTypes;
import app.util.DateFormats;
import app.util.FileHelper;
import app.util.FileUiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;


public class FileCleanAdapter extends BaseQuickAdapter {
    /**
     * Optional callback, set through setCheckListener; when null, a tick still updates the item
     * but notifies no one.
     */
    public OnItemCheckedListener checkListener;

    public FileCleanAdapter(List list) {
        super(R.layout.item_clean_file, list);
    }

    /**
     * Fills one recycled row from the item's File and wires its check box back to that same item.
     */
    public void bindItem(BaseViewHolder baseViewHolder, final FileItem fileItem) {
        final File file = fileItem.file;
        ImageView thumbnail = (ImageView) baseViewHolder.getView(R.id.thumbnailImage);
        TextView textView = (TextView) baseViewHolder.getView(R.id.labelText);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.valueText);
        TextView textView3 = (TextView) baseViewHolder.getView(R.id.sizeText);
        TextView textView4 = (TextView) baseViewHolder.getView(R.id.timeText);
        final CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.typeCheck);
        // The old listener is removed before setChecked because a recycled holder still carries
        // the previous row's listener; restoring the state with it attached would fire it and
        // overwrite another item's scanned flag.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(fileItem.scanned);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The flag is updated before the listener runs, so the callback already sees the
                // new state on the item.
                fileItem.scanned = isChecked;
                if (FileCleanAdapter.this.checkListener != null) {
                    FileCleanAdapter.this.checkListener.onItemChecked(fileItem, isChecked);
                }
            }
        });
        // File type 6 makes the thumbnail fill its parent (-1 is MATCH_PARENT), and every other
        // type wraps its content (-2 is WRAP_CONTENT); both branches set the size so a recycled
        // view never keeps the other row's size.
        if (FileTypes.getFileType(file) == 6) {
            ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = -1;
            thumbnail.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams2 = thumbnail.getLayoutParams();
            layoutParams2.width = -2;
            layoutParams2.height = -2;
            thumbnail.setLayoutParams(layoutParams2);
        }
        FileUiUtil.loadThumbnail(getContext(), file, thumbnail);
        textView.setText(file.getName());
        textView2.setText(file.getAbsolutePath());
        textView3.setText(FileHelper.formatFileSize(file.length()));
        textView4.setText(DateFormats.formatDateAlt(file.lastModified()));
    }

    /**
     * The adapter is untyped, so each item is cast to FileItem here; any other item type fails
     * with a ClassCastException.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        bindItem(baseViewHolder, (FileItem) item);
    }

    public void setCheckListener(OnItemCheckedListener onItemCheckedListener) {
        this.checkListener = onItemCheckedListener;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(FileItem fileItem, boolean checked);
    }

}
