/*
 * Grid adapter showing one image per path string; the adapter calls convert for each row, which
 * loads that path into the row's image view.
 */
package app.file.action;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.file.R;

import java.util.List;

public class ImagePathAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImagePathAdapter(List<String> data) {
        super(R.layout.item_grid_image, data);
    }

    public void loadThumbnail(BaseViewHolder helper, String path) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is decoded at its full
        // size rather than the view size.
        Glide.with(getContext())
                .load(path)
                .override(Integer.MIN_VALUE)
                .into(imageView);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        loadThumbnail(helper, item);
    }
}
