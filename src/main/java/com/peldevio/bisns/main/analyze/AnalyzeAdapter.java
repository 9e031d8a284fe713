/*
 * Binds each AnalyzeItem to one grid cell. The icon, background, title and description come from
 * the item, and the item's type picks a record from the AnalysisRecordManager singleton. That
 * record decides whether a result summary replaces the description. The type-to-category mapping
 * here matches the one AnalyzeFragment uses to open a category's list, so a cell's numbers and its
 * click target refer to the same category.
 */
package com.peldevio.bisns.main.analyze;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.entity.AnalyzeInfo;
import com.peldevio.file.R;

import records.AnalysisRecordManager;
import app.util.FileHelper;
import model.AnalyzeItem;

import java.util.List;

public class AnalyzeAdapter extends BaseQuickAdapter<AnalyzeItem, BaseViewHolder> {

    /**
     * Every cell inflates the same layout, and the given list, null included, is handed to
     * BaseQuickAdapter as it is.
     */
    public AnalyzeAdapter(@Nullable List<AnalyzeItem> data) {
        super(R.layout.layout_clean_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AnalyzeItem item) {
        ImageView ivItem = helper.getView(R.id.iv_to_top);
        ImageView ivItemBg = helper.getView(R.id.iv_ic);
        TextView tvItem = helper.getView(R.id.tv_format_convert);
        TextView tvDesc = helper.getView(R.id.tv_count);

        LinearLayout ll_clean_num = helper.getView(R.id.tb_title_layout);
        TextView tvCleanNum = helper.getView(R.id.tv_output_name);
        TextView tvCleanSize = helper.getView(R.id.tv_output_path);

        ivItem.setImageResource(item.getIconRes());
        ivItemBg.setImageResource(item.getBgRes());
        tvItem.setText(item.getTitle());
        tvDesc.setText(item.getDesc());

        int itemType = item.getType();
        AnalyzeInfo analyzeInfo = null;
        // 条目类型 53~57 对应各分类的分析结果
        switch (itemType) {
            // Types 53 to 57 map to record categories 1 to 5 in a shuffled order. Any other type
            // matches no case, leaves analyzeInfo null and so keeps the plain description.
            case 56:
                analyzeInfo = AnalysisRecordManager.getInstance().getAnalyzeInfo(2);
                break;
            case 53:
                analyzeInfo = AnalysisRecordManager.getInstance().getAnalyzeInfo(1);
                break;
            case 54:
                analyzeInfo = AnalysisRecordManager.getInstance().getAnalyzeInfo(3);
                break;
            case 57:
                analyzeInfo = AnalysisRecordManager.getInstance().getAnalyzeInfo(4);
                break;
            case 55:
                analyzeInfo = AnalysisRecordManager.getInstance().getAnalyzeInfo(5);
                break;
        }

        // A category with no record or with zero files shows its description. Otherwise the
        // description is hidden and the count row appears. Because convert runs on every rebind, a
        // notifyDataSetChanged is enough to switch a cell between the two states.
        if (analyzeInfo == null || analyzeInfo.fileCount == 0) {
            tvDesc.setVisibility(View.VISIBLE);
            ll_clean_num.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.GONE);
            ll_clean_num.setVisibility(View.VISIBLE);
            // 大文件显示总大小，其余显示文件数
            tvCleanNum.setText(itemType == 53 ? FileHelper.formatFileSize(analyzeInfo.totalFileSize) : String.valueOf(analyzeInfo.fileCount));
            // The label beside the number comes from the item, not from the record; for example a
            // record with fileCount 12 shows "12" next to it.
            tvCleanSize.setText(item.getCountLabel());
        }
    }
}
