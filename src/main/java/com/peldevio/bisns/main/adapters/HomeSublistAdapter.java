/*
 * Renders one entry as an icon, a badge chosen from three fixed badge types, a name and an
 * optional bracketed count. The same class backs both the four-column and three-column grids in
 * HomeFragment. The loggedIn flag is only stored through setLoggedIn.
 */
package com.peldevio.bisns.main.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.file.R;

import menu.HomeItem;

/**
 * 首页上半区与下半区功能入口共用的网格适配器。
 *
 * <p>子项布局只渲染 <i>图标 + 角标 + 名字 + 数量</i>，
 * 点击行为由使用方的列表数据和点击监听决定。</p>
 */
public class HomeSublistAdapter extends BaseQuickAdapter<HomeItem, BaseViewHolder> {

    /**
     * 构造，绑定子项布局
     */
    public HomeSublistAdapter() {
        super(R.layout.item_home_sublist_adapter_9d);
    }

    /**
     * 绑定一个功能入口到 ViewHolder。
     *
     * <p>角标类型 43、44、45 各对应一张角标图，其他类型隐藏角标。</p>
     *
     * @param viewHolder 承载视图句柄的 ViewHolder
     * @param item       入口数据实体
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, HomeItem item) {
        ImageView iconView = viewHolder.getView(R.id.imageView1);
        ImageView badgeView = viewHolder.getView(R.id.imageView2);
        TextView nameView = viewHolder.getView(R.id.nameView);
        TextView countView = viewHolder.getView(R.id.numberView);

        // Set on every bind, so a recycled cell does not keep the previous item's icon.
        iconView.setImageResource(item.getIconRes());

        // 角标：按类型显示对应图片，其他类型隐藏
        switch (item.getBadgeType()) {
            case 43:
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setImageResource(R.drawable.ic_home_sublist_adapter_0fa);
                break;
            case 44:
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setImageResource(R.drawable.ic_home_sublist_adapter_0f7);
                break;
            case 45:
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setImageResource(R.drawable.ic_home_sublist_adapter_0f8);
                break;
            default:
                badgeView.setVisibility(View.GONE);
                break;
        }

        nameView.setText(item.getName());
        // The count view is shown or hidden on every bind for the same recycling reason. For
        // example, a count of 5 renders as "(5)".
        if (item.isShowCount()) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(String.format("(%d)", item.getCount()));
        } else {
            countView.setVisibility(View.GONE);
        }

    }

    // ==================== 登录态 ====================

    /** 由外部设置的状态标记，当前未参与绑定逻辑 */
    public boolean loggedIn;

    /** 更新状态标记 */
    public void setLoggedIn(boolean loggedIn) {
        // Only stores the value. Existing cells are not re-rendered, since nothing here asks the
        // adapter to notify a change.
        this.loggedIn = loggedIn;
    }
}
