/*
 * Binds each ImgPxItem to a row inflated from item_img_tiny_px, filling a title and a subtitle and
 * styling the row from the item's selected flag, in the same way as the format list.
 */
package com.peldevio.bisns.img.tiny.px;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.MainApp;
import com.peldevio.file.R;

import imgpx.ImgPxItem;

public class ImgPxAdapter extends BaseQuickAdapter<ImgPxItem, BaseViewHolder> {

    public ImgPxAdapter() {
        super(R.layout.item_img_tiny_px);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ImgPxItem item) {
        ViewGroup vItem = holder.getView(R.id.item);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvSubtitle = holder.getView(R.id.tv_subtitle);

        tvTitle.setText(item.getTitle());
        tvSubtitle.setText(item.getSubtitle());

        // Selected items get the selected background and theme2 on both text views, and every
        // other item gets the plain background and text_2. Setting both states on each bind keeps
        // recycled holders from carrying an earlier item's styling.
        if (item.selected) {
            vItem.setBackgroundResource(R.drawable.shape_bg_tiny_item_selected);
            tvTitle.setTextColor(MainApp.getInstance().getResources().getColor(R.color.theme2));
            tvSubtitle.setTextColor(MainApp.getInstance().getResources().getColor(R.color.theme2));
        } else {
            vItem.setBackgroundResource(R.drawable.shape_bg_tiny_item);
            tvTitle.setTextColor(MainApp.getInstance().getResources().getColor(R.color.text_2));
            tvSubtitle.setTextColor(MainApp.getInstance().getResources().getColor(R.color.text_2));
        }
    }
}
