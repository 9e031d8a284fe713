/*
 * Shows each FileItem as a row of item_scan_save by loading its file into the row's image view
 * with Glide.
 */
package com.peldevio.bisns.scan.save;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.file.R;

import java.util.List;

import app.files2.FileItem;

public class ScanSaveListAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {
    public ScanSaveListAdapter(List<FileItem> data) {
        super(R.layout.item_scan_save, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, FileItem item) {
        ImageView iv = baseViewHolder.getView(R.id.iv);
        // Glide ties the load to the view, so a recycled row's earlier request is replaced by this
        // one.
        Glide.with(iv).load(item.file).into(iv);
    }
}
