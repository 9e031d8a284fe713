/*
 * List adapter that renders each PDF page with a watermark overlay and a page counter, and names
 * fast-scroll sections by page number. The watermark text, size, opacity and color live on the
 * adapter, so each setter rebinds every row. Page images come from the PdfRenderer set as
 * watermarkListener, and payload updates only swap in a ready bitmap.
 */
package app.pdf.watermark;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.R;
import com.peldevio.bisns.pdf.watermark.WatermarkImageView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import page.PageItem;

import app.pdf.render.PdfRenderer;

import thumbnail.ImageItem;

import java.util.List;

public class WatermarkAdapter extends BaseQuickAdapter implements FastScrollRecyclerView.SectionedAdapter {

    // 水印相关
    public String watermarkText;
    public int fontSize = 100;
    public float opacity = 0.15f;
    /**
     * Same hex string as the option ColorOption marks selected by default.
     */
    public String colorStr = "#000000";

    public PdfRenderer watermarkListener;

    public WatermarkAdapter() {
        super(R.layout.item_pdf_watermark);
    }

    // 设置水印文本
    public void setWatermarkText(String text) {
        this.watermarkText = text;
        // Every row rebinds so all visible pages redraw with the new text; the size, opacity and
        // color setters do the same.
        notifyDataSetChanged();
    }

    // 设置字体大小
    public void setWatermarkFontSize(int size) {
        this.fontSize = size;
        notifyDataSetChanged();
    }

    // 设置透明度
    public void setWatermarkOpacity(float opacity) {
        this.opacity = opacity;
        notifyDataSetChanged();
    }

    // 设置颜色
    public void setWatermarkColor(String colorStr) {
        this.colorStr = colorStr;
        notifyDataSetChanged();
    }

    // 设置预览回调
    public void setWatermarkListener(PdfRenderer listener) {
        // Does not rebind rows, so pages already bound keep their images until they are bound
        // again.
        this.watermarkListener = listener;
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        // Position 0 gives "1", so the fast-scroll bubble shows page numbers that start at one.
        return String.valueOf(position + 1);
    }

    public void bindWatermarkItem(BaseViewHolder holder, PageItem item) {
        WatermarkImageView wmImageView = holder.getView(R.id.iv_image);
        TextView tvIndex = holder.getView(R.id.tv_index);
        // 应用水印样式
        wmImageView.setWatermark(watermarkText);
        wmImageView.setWmFontSize(fontSize);
        wmImageView.setWmOpacity(opacity);
        wmImageView.setColorStr(colorStr);
        // 显示图片
        if (watermarkListener != null) {
            // Without a renderer the style is still applied, but no page image is requested.
            watermarkListener.display(item, wmImageView);
        }
        List<PageItem> files = getData();
        // indexOf uses equals, so for the third of ten pages this shows "3/10", and an item not in
        // the list shows "0/10".
        tvIndex.setText((files.indexOf(item) + 1) + "/" + files.size());
    }

    public void updateWatermarkItem(BaseViewHolder holder, PageItem item, List<Object> payloads) {
        super.convert(holder, item, payloads);
        for (Object payload : payloads) {
            if (payload instanceof ImageItem) {
                ImageItem imageItem = (ImageItem) payload;
                WatermarkImageView wmImageView = holder.getView(R.id.iv_image);
                Object tag = wmImageView.getTag();
                // Applies the bitmap only when the view's tag is a PageItem equal to this item, so
                // a recycled view never gets another page's image.
                if (tag instanceof PageItem && ((PageItem) tag).equals(item)) {
                    wmImageView.setImageBitmap(imageItem.bitmap);
                }
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        PageItem item = (PageItem) o;
        bindWatermarkItem(holder, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull Object obj, @NonNull List payloads) {
        PageItem item = (PageItem) obj;
        updateWatermarkItem(holder, item, payloads);
    }

}
