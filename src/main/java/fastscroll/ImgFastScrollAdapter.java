/*
 * Binds page thumbnails in a fast-scroll grid. Each PageItem row shows its 1-based page number, an
 * optional selection checkbox, and a thumbnail requested through the PdfRenderer when one is set.
 * Full binds go through bindItem, while payload binds only swap in a delivered bitmap or re-sync
 * the checkbox. The fast-scroll bubble shows the 1-based adapter position.
 */
package fastscroll;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import page.PageItem;

import app.pdf.render.PdfRenderer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import thumbnail.CheckedPayload;
import thumbnail.ImageItem;

import java.util.List;

public class ImgFastScrollAdapter extends BaseQuickAdapter implements FastScrollRecyclerView.SectionedAdapter {

    /**
     * Optional; while it is null, bindItem requests no thumbnail and the image view is left as it
     * was.
     */
    public PdfRenderer thumbLoader;
    /**
     * Read only when a row binds, so changing it affects only rows bound afterwards.
     */
    public boolean selectable;

    public ImgFastScrollAdapter() {
        super(R.layout.img_fast_scroll_view_page_item);

        // Clicks on the mask and the image are reported through the adapter's child-click
        // listener, not the item-click listener.
        addChildClickViewIds(R.id.item_view_mask);
        addChildClickViewIds(R.id.img);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (PageItem) item);
    }

    /**
     * Partial rebind. An ImageItem payload sets the thumbnail, and a CheckedPayload re-syncs the
     * checkbox from item.checked.
     */
    @Override
    public void convert(BaseViewHolder holder, Object object, List payloads) {
        final PageItem item = (PageItem) object;
        super.convert(holder, item, payloads);

        for (Object payload : payloads) {
            if (payload instanceof ImageItem) {
                final ImageItem imageItem = (ImageItem) payload;
                final ImageView imageView = holder.getView(R.id.img);
                final Object tag = imageView.getTag();
                // The bitmap is applied only when the view's tag is a PageItem equal to the bound
                // item; a missing, foreign or different tag leaves the image unchanged.
                if (tag instanceof PageItem) {
                    PageItem et = (PageItem) tag;
                    if (et.equals(item)) {
                        imageView.setImageBitmap(imageItem.bitmap);
                    }
                }
            } else if (payload instanceof CheckedPayload) {
                final CheckBox checkBox = holder.getView(R.id.check_box);
                checkBox.setChecked(item.checked);
            }
        }
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void bindItem(BaseViewHolder helper, PageItem item) {
        final ImageView img = helper.getView(R.id.img);
        final TextView title = helper.getView(R.id.tv_index);

        final CheckBox checkBox= helper.getView(R.id.check_box);

        int pageNo = item.pageIndex;

        if (thumbLoader != null) {
            thumbLoader.display(item, img);
        }

        if (selectable) {
            checkBox.setVisibility(View.VISIBLE);
        }else {
            checkBox.setVisibility(View.GONE);
        }

        // Clearing the listener first stops setChecked from firing the handler left by a recycled
        // row, which would write this item's state into the item that row showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.checked);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.checked = isChecked;
            }
        });

        // pageIndex is zero-based, so page 0 is shown as "1".
        pageNo += 1;
        title.setText(String.valueOf(pageNo));
    }

    /**
     * 获得可见的条目上需要显示的文字
     *
     * @return position位置条目上需要显示的文字
     */
    @NonNull
    @Override
    public String getSectionName(int position) {
        // Uses the adapter position, not PageItem.pageIndex: position 4 shows "5".
        return String.valueOf(position + 1);
    }

    public void setThumbLoader(PdfRenderer thumbLoader) {
        this.thumbLoader = thumbLoader;
    }
}
