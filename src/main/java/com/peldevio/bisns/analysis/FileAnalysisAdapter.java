/*
 * Binds each analysis category into a card showing its icon, its title, a size or count figure
 * whose colour depends on whether it is zero, and a nested list previewing up to three of the
 * category's files. Each bind builds a fresh layout manager and inner adapter for that nested
 * list. A click on any preview row is passed up to this adapter's own item-click listener as a
 * click on the enclosing card.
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
import com.peldevio.bisns.R;

import analysisdata.AnalysisTitles;

import app.util.FileHelper;
import app.util.FileUiUtil;

import com.peldevio.common.utils.CollectionUtils;

import java.io.File;
import java.util.List;

/**
 * 分析适配器
 */
public class FileAnalysisAdapter extends BaseQuickAdapter<AnalysisTitles, BaseViewHolder> {

    public FileAnalysisAdapter() {
        super(R.layout.item_file_analysis_recycle);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, final AnalysisTitles analysis) {
        ImageView ivIcon = baseViewHolder.getView(R.id.iv_file_type);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvSize = baseViewHolder.getView(R.id.tv_count);
        //更新ui
        int fileType = analysis.type;
        ivIcon.setImageResource(analysis.getIconRes());
        tvTitle.setText(analysis.getTitle());

        int color;
        // Size-type categories show a formatted byte total and the rest show a plain item count.
        // In both cases a value of zero selects the first colour and anything else the second.
        if (AnalysisTitles.isSizeType(fileType)) {
            long size = analysis.getTotalSize();
            tvSize.setText(FileHelper.formatFileSize(size));
            color = size == 0 ? Color.parseColor("#ABAEB4") : Color.parseColor("#367BFE");
        } else {
            int count = analysis.getCount();
            tvSize.setText(String.valueOf(count));
            color = count == 0 ? Color.parseColor("#ABAEB4") : Color.parseColor("#367BFE");
        }
        tvSize.setTextColor(color);
        // Type 4 hides the figure with GONE, so the row gives up its space. Every other type is
        // reset to VISIBLE because the view holder may be reused from a card that hid it.
        if (fileType == 4) {
            tvSize.setVisibility(View.GONE);
        } else {
            tvSize.setVisibility(View.VISIBLE);
        }

        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //最多显示3个文件
        List<File> files = analysis.files;
        // subList returns a view over the first three entries rather than a copy. A list of
        // exactly three keeps the same contents.
        if (CollectionUtils.isNotEmpty(files) && files.size() >= 3) {
            files = files.subList(0, 3);
        }
        BaseQuickAdapter<File, BaseViewHolder> adapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_pdf, files) {
            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, File file) {
                ImageView ivIcon = baseViewHolder.getView(R.id.iv_icon);
                TextView ivTitle = baseViewHolder.getView(R.id.tv_name);
                TextView tvPath = baseViewHolder.getView(R.id.tv_path);
                TextView tvSize = baseViewHolder.getView(R.id.tv_size);

                //load icon
                FileUiUtil.loadThumbnail(getContext(), file, ivIcon);
                ivTitle.setText(file.getName());
                tvPath.setText(file.getAbsolutePath());
                tvSize.setText(FileHelper.formatFileSize(file.length()));
            }
        };
        // When the preview list has no entries, this layout is shown inside the nested list in
        // place of rows.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_default, recyclerView, false));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                OnItemClickListener listener = getOnItemClickListener();
                if (listener != null) {
                    // The outer position is looked up with indexOf at click time, so it reflects
                    // later insertions or removals. If an equal category appears twice, it
                    // resolves to the first one.
                    listener.onItemClick(FileAnalysisAdapter.this, baseViewHolder.itemView, getData().indexOf(analysis));
                }
            }
        });
        recyclerView.setAdapter(adapter);

        TextView tvMore = baseViewHolder.getView(R.id.tv_more);
        // Visibility follows the full list rather than the trimmed preview, so the link shows
        // whenever the category has any file at all.
        if (CollectionUtils.isNotEmpty(analysis.files)) {
            tvMore.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.GONE);
        }
    }
}
