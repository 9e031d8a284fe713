/*
 * Binds each page item to a grid cell. A full bind loads the item's image file into the thumbnail
 * with Glide and writes its page number into the label. The payload overload lets ImgDragCallback
 * renumber pages after a drag without reloading any image.
 */
package com.peldevio.bisns.imgtopdf.prev;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.file.R;

import java.util.List;

import r6.ImgPageItem;
import r6.PagePositionPayload;

public class Img2PdfPrevListAdapter extends BaseQuickAdapter<ImgPageItem, BaseViewHolder> {
    public Img2PdfPrevListAdapter(List<ImgPageItem> data) {
        super(R.layout.item_img_to_pdf_prev_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ImgPageItem item) {
        ImageView iv = helper.getView(R.id.iv_import_item_img_img);
        TextView tv = helper.getView(R.id.tv_import_img_item_position);
        Glide.with(iv).load(item.file)
                .into(iv);
        tv.setText(String.valueOf(item.pageNo));
    }

    /**
     * Each PagePositionPayload in the list rewrites the label from the item's current pageNo.
     * Other payload kinds leave the label as it is here.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, ImgPageItem item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        TextView tv = helper.getView(R.id.tv_import_img_item_position);
        for (Object o : payloads) {
            if (o instanceof PagePositionPayload) {
                tv.setText(String.valueOf(item.pageNo));
            }
        }
    }
}
