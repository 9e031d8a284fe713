/*
 * Binds each image item to a grid cell. The full bind loads the item's file with Glide and shows
 * its number. The payload bind refreshes only the number text when an ImgItemChangePayload
 * arrives.
 */
package com.peldevio.bisns.img.topdf.prev;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.file.R;

import java.util.List;

import imgmodel.ImgItem;
import imgmodel.ImgItemChangePayload;

public class Img2PdfPrevListAdapter extends BaseQuickAdapter<ImgItem, BaseViewHolder> {

    public Img2PdfPrevListAdapter(List<ImgItem> data) {
        super(R.layout.xx_list_item_img_to_pdf, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ImgItem item) {
        ImageView ivImg = holder.getView(R.id.iv);
        TextView tvNum = holder.getView(R.id.tv_num);
        // Glide.with(ivImg) ties the load to the view, so a recycled cell's earlier load is
        // replaced by this one.
        Glide.with(ivImg).load(item.file).into(ivImg);
        tvNum.setText(String.valueOf(item.num));
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ImgItem item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        TextView tvNum = holder.getView(R.id.tv_num);
        // Only the number label is touched and the image is not reloaded, so renumbering after a
        // drag does not re-run Glide for every cell.
        for(Object object: payloads){
            if(object instanceof ImgItemChangePayload){
                tvNum.setText(String.valueOf(item.num));
            }
        }
    }
}
