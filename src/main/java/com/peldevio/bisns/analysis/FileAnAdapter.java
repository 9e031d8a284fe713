/*
 * Binds each analysis category row with its title, a size or count value, and a nested list
 * previewing up to three of the category's files. Each bind builds a fresh preview adapter, and
 * taps on preview rows are passed to this adapter's own item click listener as category clicks, so
 * one listener serves both.
 */
package com.peldevio.bisns.analysis;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;
import com.peldevio.common.utils.CollectionUtils;

import app.util.FileHelper;
import app.util.FileUiUtil;

import java.io.File;
import java.util.List;

import analysisdata.AnalysisTitles;

public class FileAnAdapter extends BaseQuickAdapter<AnalysisTitles, BaseViewHolder> {

    public FileAnAdapter() {
        super(R.layout.item_cleaner_group);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AnalysisTitles item) {
        TextView tvCategory = helper.getView(R.id.tv_category);
        TextView tvValue = helper.getView(R.id.tv_value);

        int type = item.type;
        tvCategory.setText(item.getTitle());
        int color;
        // isSizeType picks formatted bytes or a plain count; in both branches a nonzero value gets
        // the first color and zero the second.
        if (AnalysisTitles.isSizeType(type)) {
            long value = item.getTotalSize();
            tvValue.setText(FileHelper.formatFileSize(value));
            if (value != 0) {
                color = Color.parseColor("#367BFE");
            } else {
                color = Color.parseColor("#ABAEB4");
            }
        } else {
            int value = item.getCount();
            tvValue.setText(String.valueOf(value));
            if (value != 0) {
                color = Color.parseColor("#367BFE");
            } else {
                color = Color.parseColor("#ABAEB4");
            }
        }
        tvValue.setTextColor(color);

        // For types 4, 5 and 6 the value is still set above but hidden, leaving the title and
        // preview.
        if (type == 4 || type == 5 || type == 6) {
            tvValue.setVisibility(View.GONE);
        } else {
            tvValue.setVisibility(View.VISIBLE);
        }

        RecyclerView rvPreview = helper.getView(R.id.recycler_view);
        rvPreview.setLayoutManager(new LinearLayoutManager(getContext()));
        List<File> dataList;
        // Only the first three files are previewed: five files give indexes 0 to 2, two files give
        // both; subList is a view backed by item.files.
        if (CollectionUtils.isNotEmpty(item.files) && item.files.size() >= 3) {
            dataList = item.files.subList(0, 3);
        } else {
            dataList = item.files;
        }
        BaseQuickAdapter<File, BaseViewHolder> previewAdapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_album_file, dataList) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, File item) {
                ImageView mIvIcon = helper.getView(R.id.iv_icon);
                TextView mTvName = helper.getView(R.id.tv_name);
                TextView mTvPath = helper.getView(R.id.tv_path);
                TextView mTvSize = helper.getView(R.id.tv_size);
                FileUiUtil.loadThumbnail(getContext(), item, mIvIcon);
                mTvName.setText(item.getName());
                mTvPath.setText(item.getAbsolutePath());
                mTvSize.setText(FileHelper.formatFileSize(item.length()));
            }
        };
        // When the file list is empty the preview shows this placeholder instead of rows.
        previewAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, rvPreview, false));
        previewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OnItemClickListener listener = FileAnAdapter.this.getOnItemClickListener();
                if (listener != null) {
                    // The outer row's itemView and the category's index in the outer data are
                    // reported, not the preview position; indexOf gives -1 if the item is gone.
                    listener.onItemClick(FileAnAdapter.this, helper.itemView, FileAnAdapter.this.getData().indexOf(item));
                }
            }
        });
        rvPreview.setAdapter(previewAdapter);
        TextView tvMore = helper.getView(R.id.tv_more);
        // The more link shows whenever the category has any file, even fewer than three.
        if (CollectionUtils.isNotEmpty(item.files)) {
            tvMore.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.GONE);
        }
    }
}
