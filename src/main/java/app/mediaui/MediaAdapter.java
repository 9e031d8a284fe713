/*
 * Binds ImageRecord items into the item_video_image row. The row holds a preview, the file name, a
 * line with the original dimensions and size, and a line with the cached thumbnail's dimensions
 * and compressed size. A plain convert call redraws all four. A call with payloads redraws only
 * the size line for each SizePayload and the cache line and preview for each ThumbnailPayload.
 */
package app.mediaui;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.MainApp;
import com.peldevio.R;

import app.filetype.FileTypes;
import app.thumbnail.ImageRecord;
import app.thumbnail.ImageSize;
import app.thumbnail.ThumbnailEntry;

import java.io.File;
import java.util.List;

public class MediaAdapter extends BaseQuickAdapter {

    public MediaAdapter(List<ImageRecord> list){
        super(R.layout.item_video_image,list);
    }

    /**
     * Builds each label as a resource string followed by numbers. For example, a 1920x1080 record
     * shows tip_unknown + "1920x1080" + two spaces + the formatted file length.
     */
    public void bindFileItem(BaseViewHolder baseViewHolder,ImageRecord imageRecord){
        File file = new File(imageRecord.path);
        ImageView imageView = baseViewHolder.getView(R.id.iv_image);
        TextView textView = baseViewHolder.getView(R.id.tv_name);
        TextView textView2 = baseViewHolder.getView(R.id.tv_size2);
        TextView textView3 = baseViewHolder.getView(R.id.tv_size_cache);
        ThumbnailEntry thumbnailEntry = imageRecord.thumbnail;
        // A thumbnail with no bitmap is treated like no thumbnail, and the preview falls back to
        // Glide.
        if (thumbnailEntry != null && thumbnailEntry.bitmap != null){
            imageView.setImageBitmap(thumbnailEntry.bitmap);
        }else {
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, so Glide loads the image at its
            // own dimensions rather than the view's.
            Glide.with(getContext()).load(file.getAbsoluteFile()).override(Integer.MIN_VALUE).into(imageView);
        }
        textView.setText(file.getName());
        ImageSize imageSize = imageRecord.size;
        if (imageSize != null){
            textView2.setText(MainApp.getInstance().getResources().getString(R.string.tip_unknown)+imageSize.width+"x"+imageSize.height+ "  "+FileTypes.formatSize(file.length()));
        }else {
            textView2.setText(MainApp.getInstance().getResources().getString(R.string.tv_desc_not_cache)+"  "+FileTypes.formatSize(file.length()));
        }
        // When there is no thumbnail, the cache line shows tip_cache_nothing followed by the
        // original file's length, not a cached size.
        if (thumbnailEntry != null){
            textView3.setText(MainApp.getInstance().getResources().getString(R.string.tip_cache)+thumbnailEntry.getWidth()+"x"+thumbnailEntry.getHeight()+ "  "+FileTypes.formatSize(thumbnailEntry.compressedSize));
        }else {
            textView3.setText(MainApp.getInstance().getResources().getString(R.string.tip_cache_nothing)+"  "+FileTypes.formatSize(file.length()));
        }
    }

    /**
     * The base adapter's payload convert runs first. Then each payload object is applied in turn,
     * and objects of any other type are skipped.
     */
    public void bindFilePayload(BaseViewHolder baseViewHolder,ImageRecord imageRecord,List<Object> list){
        super.convert(baseViewHolder,imageRecord,list);
        for (Object obj : list){
            if (obj instanceof SizePayload){
                TextView textView2 = (TextView) baseViewHolder.getView(R.id.tv_size2);
                File file = new File(imageRecord.path);
                ImageSize imageSize = imageRecord.size;
                if (imageSize != null){
                    textView2.setText(MainApp.getInstance().getResources().getString(R.string.tip_unknown)+imageSize.width+"x"+imageSize.height+ "  "+FileTypes.formatSize(file.length()));
                }else {
                    textView2.setText(MainApp.getInstance().getResources().getString(R.string.tv_desc_not_cache)+"  "+FileTypes.formatSize(file.length()));
                }
            }else if (obj instanceof ThumbnailPayload){
                TextView textView3 = (TextView) baseViewHolder.getView(R.id.tv_size_cache);
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_image);
                File file2 = new File(imageRecord.path);
                ThumbnailEntry thumbnailEntry2 = imageRecord.thumbnail;
                if (thumbnailEntry2 != null){
                    textView3.setText(MainApp.getInstance().getResources().getString(R.string.tip_cache)+thumbnailEntry2.getWidth()+"x"+thumbnailEntry2.getHeight()+ "  "+FileTypes.formatSize(thumbnailEntry2.compressedSize));
                    Bitmap bitmap = thumbnailEntry2.bitmap;
                    // Unlike the full bind, a thumbnail without a bitmap leaves the current
                    // preview as it is, with no Glide fallback.
                    if (bitmap != null){
                        imageView.setImageBitmap(bitmap);
                    }
                }else {
                    textView3.setText(MainApp.getInstance().getResources().getString(R.string.tip_cache_nothing)+"  "+FileTypes.formatSize(file2.length()));
                }
            }
        }
    }

    /**
     * Casts without a check, so an item that is not an ImageRecord throws ClassCastException here.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder,Object obj){
        ImageRecord imageRecord = (ImageRecord) obj;
        bindFileItem(baseViewHolder,imageRecord);
    }
    @Override
    public void convert(BaseViewHolder baseViewHolder,Object obj,List list){
        ImageRecord imageRecord = (ImageRecord) obj;
        bindFilePayload(baseViewHolder,imageRecord,list);
    }

}
