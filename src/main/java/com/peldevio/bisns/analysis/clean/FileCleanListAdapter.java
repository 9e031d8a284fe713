/*
 * Binds one row per cleanable file with its thumbnail, name, path, size and modification time,
 * plus a checkbox that writes into the item and then tells an optional listener. The listener may
 * be set through the public field or setCheckListener at any time, because it is read again on
 * every check change.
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
import com.peldevio.R;

import app.util.DateFormats;
import app.util.FileHelper;
import app.util.FileUiUtil;

import java.io.File;
import java.util.List;

import app.filetype.FileTypes;
import app.files2.FileItem;

/**
 * Lists the files that can be cleaned. Each row's checkbox is bound to FileItem.checked.
 */
public class FileCleanListAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {

    public interface CheckChangeListener {
        void onCheckChanged(FileItem cleanItem, boolean checked);
    }

    public CheckChangeListener checkListener;

    public FileCleanListAdapter(List<FileItem> list) {
        super(R.layout.item_cleaner_file, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FileItem item) {
        File file = item.file;

        final ImageView mIvIcon = helper.getView(R.id.iv_icon);
        final TextView mTvName = helper.getView(R.id.tv_name);
        final TextView mTvPath = helper.getView(R.id.tv_path);
        final TextView mTvSize = helper.getView(R.id.tv_size);
        final TextView mTvDate = helper.getView(R.id.tv_date);
        final CheckBox cbSelect = helper.getView(R.id.checkbox);
        // The listener is removed before setChecked so restoring a recycled row's state does not
        // run the previous item's listener, flipping its flag or reporting a change nobody made.
        cbSelect.setOnCheckedChangeListener(null);
        cbSelect.setChecked(item.checked);
        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The model is updated before the callback runs, so the callback already sees the
                // new value in item.checked.
                item.checked = isChecked;
                if (checkListener != null) {
                    checkListener.onCheckChanged(item, isChecked);
                }
            }
        });

        //更新Icon大小
        ViewGroup.LayoutParams layoutParams = mIvIcon.getLayoutParams();
        int sysIconSize = ViewGroup.LayoutParams.WRAP_CONTENT;
        int iconSize;
        // Files of type 6 get an icon that fills its parent and all others wrap the icon's size;
        // width and height are reset on every bind because recycled rows may have held the other
        // kind.
        if (FileTypes.getFileType(file) == 6) {
            iconSize = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            iconSize = sysIconSize;
        }
        layoutParams.width = iconSize;
        layoutParams.height = iconSize;
        mIvIcon.setLayoutParams(layoutParams);


        FileUiUtil.loadThumbnail(getContext(), file, mIvIcon);
        mTvName.setText(file.getName());
        mTvPath.setText(file.getAbsolutePath());
        mTvSize.setText(FileHelper.formatFileSize(file.length()));
        mTvDate.setText(DateFormats.formatMinuteAlt(file.lastModified()));
    }

    public void setCheckListener(CheckChangeListener checkListener) {
        this.checkListener = checkListener;
    }
}
