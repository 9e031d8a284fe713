/*
 * Binds each analysis entry to a row with an icon and a title. Clicks are not handled here: the
 * host attaches its own listener and reads the entry back from the adapter's data by position.
 */
package com.peldevio.bisns.main.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.file.R;

import entry.AnalysisEntry;

/**
 * 「文件分析」分区的入口列表 Adapter。
 *
 * <p>渲染图标 + 标题，点击由上游 fragment 通过 setOnItemClickListener 分发。</p>
 */
public class FileAnsAdapter extends BaseQuickAdapter<AnalysisEntry, BaseViewHolder> {
    /** 构造，绑定子项布局：左侧图标 + 右侧名称 */
    public FileAnsAdapter() {
        super(R.layout.item_file_ans_adapter_8e);
    }

    /**
     * 绑定一个分析入口到 ViewHolder。
     *
     * @param viewHolder 承载视图句柄的 ViewHolder
     * @param item       分析入口数据实体，提供图标 resId 与显示文字
     */
    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, AnalysisEntry item) {
        ImageView iconView = viewHolder.getView(R.id.imageView1);
        TextView nameView = viewHolder.getView(R.id.nameView);
        int iconResId = item.getIconRes();
        // A zero resource id means the entry has no icon, so the image is left as the layout or a
        // previously bound row set it.
        if (iconResId != 0) {
            iconView.setImageResource(iconResId);
        }
        iconView.setAlpha(0.8f);
        nameView.setText(item.getTitle());
    }
}
