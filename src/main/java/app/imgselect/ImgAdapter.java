/*
 * Binds PageItem thumbnails to grid cells, each with a page image, a checkbox and a 1-based
 * position label. A full bind picks one of two renderers by comparing the item's filePath with
 * groupKey. A payload bind rewrites only the view that the payload names. Both renderers are null
 * until their setters run, and while null the image is simply not drawn.
 */
package app.imgselect;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import page.PageItem;

import thumbnail.CheckedPayload;
import thumbnail.ImageItem;
import thumbnail.IndexPayload;

import app.pdf.render.PdfCachedRenderer;
import app.pdf.render.PdfRenderer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter implements FastScrollRecyclerView.SectionedAdapter {

    public String groupKey;

    /**
     * Draws items whose filePath equals groupKey; every other item goes to fallbackImageHelper.
     */
    public PdfRenderer sourceImageHelper;
    public PdfCachedRenderer fallbackImageHelper;

    public ImgAdapter(String groupKey) {
        super(R.layout.item_img_adapter_b6);
        this.groupKey = groupKey;
        // Clicks on both the mask overlay and the page image reach the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.item_view_mask);
        addChildClickViewIds(R.id.iv_page);
    }

    @Override
    public String getSectionName(int position) {
        // Label for the fast-scroll bubble, 1-based: position 0 shows "1".
        return String.valueOf(position + 1);
    }

    public void bindItem(BaseViewHolder holder, PageItem item) {
        ImageView imageView = holder.getView(R.id.iv_page);
        TextView indexTv = holder.getView(R.id.indexTv);
        CheckBox checkBox = holder.getView(R.id.cbImage);

        // TextUtils.equals is null-safe, so a null filePath matches a null groupKey.
        if (TextUtils.equals(item.filePath, groupKey)) {
            if (sourceImageHelper != null) {
                sourceImageHelper.display(item, imageView);
            }
        } else {
            if (fallbackImageHelper != null) {
                fallbackImageHelper.display(item, imageView);
            }
        }

        // The old listener is detached first because setChecked would otherwise fire the listener
        // from this recycled view's previous bind and write the new item's state into the old
        // item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.checked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.checked = isChecked;
            }
        });

        //下标文本
        indexTv.setText(String.valueOf(getData().indexOf(item) + 1));
    }

    /**
     * Each payload refreshes one view. Labels come from indexOf, a linear search; an item no
     * longer in the list gets -1 + 1, so its label shows 0.
     */
    public void bindPartial(BaseViewHolder holder, PageItem item, List<Object> payloads) {
        super.convert(holder, item, payloads);

        // partial refresh logic
        for (Object payload : payloads) {
            if (payload instanceof ImageItem) {
                ImageItem imageItem = (ImageItem) payload;
                ImageView imageView = holder.getView(R.id.iv_page);
                Object viewTag = imageView.getTag();
                // The bitmap is applied only when the view's tag is a PageItem equal to this item,
                // so an image delivered for a page this view no longer shows is dropped.
                if (viewTag instanceof PageItem && ((PageItem) viewTag).equals(item)) {
                    imageView.setImageBitmap(imageItem.bitmap);
                }
            } else if (payload instanceof CheckedPayload) {
                CheckBox checkBox = holder.getView(R.id.cbImage);
                // The state is read from item.checked, not from the payload; the listener set in
                // bindItem then writes the same value back.
                checkBox.setChecked(item.checked);
            } else if (payload instanceof IndexPayload) {
                TextView indexTv = holder.getView(R.id.indexTv);
                indexTv.setText(String.valueOf(getData().indexOf(item) + 1));
            } else if (payload instanceof PositionPayload) {
                TextView indexTv = holder.getView(R.id.indexTv);
                indexTv.setText(String.valueOf(getData().indexOf(item) + 1));
            }
        }
    }

    public void setSourceImageHelper(PdfRenderer imageHelper) {
        this.sourceImageHelper = imageHelper;
    }

    public void setFallbackImageHelper(PdfCachedRenderer imageCachedHelper) {
        this.fallbackImageHelper = imageCachedHelper;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        this.bindItem(holder, (PageItem) item);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, List payloads) {
        this.bindPartial(holder, (PageItem) item, payloads);
    }
}
