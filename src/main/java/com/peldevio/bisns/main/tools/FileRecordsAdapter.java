/*
 * Fills each file-record row with the record's name, its icon and the number of entries directly
 * inside the record's directory, formatted through the recent_file_desc string.
 */
package com.peldevio.bisns.main.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.MainApp;
import com.peldevio.file.R;

import records.FileRecord;

public class FileRecordsAdapter extends BaseQuickAdapter<FileRecord, BaseViewHolder> {

    public FileRecordsAdapter() {
        super(R.layout.lite_doc_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FileRecord item) {
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        TextView textViewName = (TextView) holder.getView(R.id.title);
        TextView textViewCount = (TextView) holder.getView(R.id.tv_ignore);
        textViewName.setText(item.getName());
        int res = item.getIconRes();
        imageView.setVisibility(View.INVISIBLE);
        // A resource id of 0 skips setImageResource, so the view keeps whatever image it last had.
        if (res != 0) {
            imageView.setImageResource(res);
        }
        int count = 0;
        // File.list returns null for a missing or unreadable directory, and null and empty both
        // give 0. Subfolders count as entries and nothing is recursed, so a folder holding 4 files
        // and 1 subfolder shows "5".
        String[] list = item.getDir().list();
        if (list != null && list.length != 0) {
            count = list.length;
        }
        textViewCount.setText(MainApp.getInstance()
                .getResources()
                .getString(R.string.recent_file_desc, String.valueOf(count)));
    }
}
