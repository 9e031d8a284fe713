/*
 * Binds each cleanable file to a row showing its thumbnail, name, path, size and modification
 * date, with a checkbox whose state is stored on the item itself. Ticking or unticking writes the
 * new state back to the item and then notifies the optional check listener. This lets the caller
 * keep totals or a selection in step.
 */
package com.peldevio.bisns.analysis.clean;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.R;

import app.files2.FileItem;

import app.util.FileHelper;
import app.util.DateFormats;
import app.util.FileUiUtil;

import app.filetype.FileTypes;

import java.io.File;
import java.util.List;

/**
 * 清理列表适配器
 */
public class CleanFileListAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {
    public CheckListener listener;

    public CleanFileListAdapter(List<FileItem> data) {
        super(R.layout.item_file_clean_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, final FileItem item) {
        final File file = item.file;
        ImageView ivIcon = baseViewHolder.getView(R.id.iv_icon);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvPath = baseViewHolder.getView(R.id.tv_path);
        TextView tvSize = baseViewHolder.getView(R.id.tv_size);
        TextView tvDate = baseViewHolder.getView(R.id.tv_date);
        CheckBox checkBox = baseViewHolder.getView(R.id.cb_check);
        // The old listener is detached before the box is set from the item. Otherwise setChecked
        // on a recycled view would fire the previous item's listener and overwrite that item's
        // state.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.checked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is written first, so a later rebind restores the box from the item even
                // when no listener is set.
                item.checked = isChecked;
                if (listener != null) {
                    listener.onItemChecked(item, isChecked);
                }
            }
        });

        //按文件类型调整图标尺寸
        ViewGroup.LayoutParams params = ivIcon.getLayoutParams();
        int fileType = FileTypes.getFileType(file);
        // Type 6 files make the icon fill its container in both directions, while every other type
        // wraps its content. Both dimensions are set on each bind because the view may be reused.
        int pixel = fileType == 6 ?
                ViewGroup.LayoutParams.MATCH_PARENT :
                ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = pixel;
        params.height = pixel;
        ivIcon.setLayoutParams(params);

        //load icon
        FileUiUtil.loadThumbnail(getContext(), file, ivIcon);
        tvName.setText(file.getName());
        tvPath.setText(file.getAbsolutePath());
        tvSize.setText(FileHelper.formatFileSize(file.length()));
        tvDate.setText(DateFormats.formatDate(file.lastModified()));
    }

    public void setListener(CheckListener listener) {
        this.listener = listener;
    }

    public interface CheckListener {
        void onItemChecked(FileItem item, boolean check);
    }
}
