/*
 * Binds each ImgFormatItem to a row inflated from item_img_tiny_format, showing its name and
 * picking the row background and text color from the item's selected flag.
 */
package com.peldevio.bisns.img.tiny.format;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.MainApp;
import com.peldevio.file.R;

import imgformat.ImgFormatItem;

public class ImgFormatAdapter extends BaseQuickAdapter<ImgFormatItem, BaseViewHolder> {

    public ImgFormatAdapter() {
        super(R.layout.item_img_tiny_format);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ImgFormatItem item) {
        ViewGroup vItem = holder.getView(R.id.item);
        TextView tvFormat = holder.getView(R.id.tv_title);
        tvFormat.setText(item.getName());

        // Both branches set the background and the color, so a recycled holder never keeps the
        // look of the item it showed before.
        if (item.selected) {
            vItem.setBackgroundResource(R.drawable.shape_bg_tiny_item_selected);
            tvFormat.setTextColor(MainApp.getInstance().getResources().getColor(R.color.theme2));
        } else {
            vItem.setBackgroundResource(R.drawable.shape_bg_tiny_item);
            tvFormat.setTextColor(MainApp.getInstance().getResources().getColor(R.color.text_2));
        }
    }
}
