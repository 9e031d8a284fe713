/*
 * Binds ImageItem rows into the item_image layout. A full bind loads the item's file into the
 * image view with Glide and writes its order number into the label. A payload bind only rewrites
 * the label when an IndexPayload arrives, so the renumbering that ImageDragCallback sends after a
 * drag does not reload any image.
 */
package app.model;

import thumbnail.IndexPayload;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ImageAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {

    public ImageAdapter(List<ImageItem> data) {
        super(R.layout.item_image, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ImageItem item) {
        // Full bind: used when the row has no pending payloads, so both the picture and the label
        // are set.
        bindImage(holder, item);
    }

    @Override
    public void convert(BaseViewHolder holder, ImageItem item, List<Object> payloads) {
        // Partial bind: ImageDragCallback reaches this path by calling notifyItemChanged with an
        // IndexPayload.
        bindPayload(holder, item, payloads);
    }

    public void bindImage(BaseViewHolder holder, ImageItem item) {
        ImageView imgImage = holder.getView(R.id.img_image);
        TextView tvOrder = holder.getView(R.id.tv_order);
        // Glide ties the request to the view, so a recycled row's older load is replaced by this
        // one.
        Glide.with(imgImage).load(item.file).into(imgImage);
        tvOrder.setText(String.valueOf(item.order));
    }

    /**
     * Only an IndexPayload rewrites the order label. Other payloads change nothing beyond
     * what super does. The image view is never touched here.
     */
    public void bindPayload(BaseViewHolder holder, ImageItem item, List<Object> payloads) {
        super.convert(holder, item, payloads);
        TextView tvOrder = holder.getView(R.id.tv_order);
        for (Object payload : payloads) {
            if (payload instanceof IndexPayload) {
                tvOrder.setText(String.valueOf(item.order));
            }
        }
    }
}
