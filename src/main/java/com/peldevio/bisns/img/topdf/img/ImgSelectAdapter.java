/*
 * Shows each ImageDateSection as a row that holds its own three-column grid of ImageItems, and
 * keeps the c flags and d numbers of all items consistent across sections. A click in any grid
 * reaches onItemClick together with that grid's adapter. onItemClick updates the clicked item,
 * renumbers or clears other items through removeOrder or clearOtherSelections, and then notifies
 * selectListener2. Changes to items in other rows are sent as ItemChangePayloads on the outer row;
 * convert forwards each one to the matching cell of the inner grid, where only the order label is
 * redrawn.
 */
package com.peldevio.bisns.img.topdf.img;

import a7.ImageDateSection;
import a7.ImageItem;
import l6.ItemChangePayload;
import q8.FileComparators;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.media.base.BaseMediaListAdapter;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.file.R;

import java.io.File;
import java.util.List;

public class ImgSelectAdapter extends BaseMediaListAdapter {

    public SelectChangeListener selectListener2;
    public boolean singleCheck;

    public ImgSelectAdapter(@NonNull String pageName) {
        super(pageName);
    }

    /**
     * position indexes itemAdapter's own list of one section, not the outer section list.
     */
    private void onItemClick(BaseQuickAdapter<ImageItem, BaseViewHolder> itemAdapter, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ImageItem item = itemAdapter.getData().get(position);
        if (item.c) {
            // 取消选中
            item.c = false;
            // Example: with checked orders 1, 2 and 3, unchecking the item at 2 sets it to 0, and
            // removeOrder turns 3 into 2, so the orders stay contiguous.
            int oldOrder = item.d;
            item.d = 0;
            // This payload carries no item; it goes straight to the inner adapter, whose payload
            // convert reads the item itself and refreshes only the label.
            itemAdapter.notifyItemChanged(position, new ItemChangePayload());
            removeOrder(oldOrder);
        } else {
            // 选中
            boolean singleCheck = this.singleCheck;
            item.c = true;
            if (singleCheck) {
                // In single mode the new item always gets 1, and clearOtherSelections resets every
                // other checked item to c false and d 0.
                item.d = 1;
                itemAdapter.notifyItemChanged(position, new ItemChangePayload());
                clearOtherSelections(item);
            } else {
                // Example: with orders 1 and 2 in use the new item gets 3; unchecked items hold 0,
                // so getMaxOrder yields the highest order in use.
                item.d = getMaxOrder() + 1;
                itemAdapter.notifyItemChanged(position, new ItemChangePayload());
            }
        }
        // Called after all item changes, so the listener's recount sees the final state.
        if (selectListener2 != null) selectListener2.onSelectionChanged();
    }

    public void setSelectListener(SelectChangeListener selectListener) {
        this.selectListener2 = selectListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ImageDateSection item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        RecyclerView recyclerView = holder.getView(R.id.picture_recycler);
        BaseQuickAdapter<ImageItem, BaseViewHolder> itemAdapter = (BaseQuickAdapter<ImageItem, BaseViewHolder>) recyclerView.getAdapter();
        if (itemAdapter == null) return;
        List<ImageItem> imgList = itemAdapter.getData();
        // Each ItemChangePayload sent to this row is forwarded to the inner grid, at the index of
        // payload.a in this section's list as found by indexOf.
        for (Object o : payloads) {
            if (o instanceof ItemChangePayload) {
                ItemChangePayload payload = (ItemChangePayload) o;
                ImageItem imgItem = payload.a;
                int pos = imgList.indexOf(imgItem);
                itemAdapter.notifyItemChanged(pos, o);
            }
        }
    }

    public final void removeOrder(int removedOrder) {
        List<ImageDateSection> data = getData();
        if (CollectionUtils.b(data)) return;
        for (int i = 0; i < data.size(); i++) {
            ImageDateSection section = data.get(i);
            List<ImageItem> items = section.d;
            if (CollectionUtils.b(items)) continue;
            for (ImageItem item : items) {
                // Only items with d above removedOrder move down by one, so unchecked items
                // holding 0 are untouched; each moved item sends its own payload to its section
                // row i.
                if (item.d > removedOrder) {
                    item.d--;
                    ItemChangePayload payload = new ItemChangePayload();
                    payload.a = item;
                    notifyItemChanged(i, payload);
                }
            }
        }
    }

    public final int getMaxOrder() {
        List<ImageDateSection> data = getData();
        // Returns 0 when there are no sections or no checked items, so the first check gets order
        // 1.
        if (CollectionUtils.b(data)) return 0;
        int maxOrder = 0;
        for (int i = 0; i < data.size(); i++) {
            ImageDateSection section = data.get(i);
            List<ImageItem> items = section.d;
            if (CollectionUtils.b(items)) continue;
            for (ImageItem item : items) {
                if (item.d > maxOrder) {
                    maxOrder = item.d;
                }
            }
        }
        return maxOrder;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        RecyclerView recyclerView = baseViewHolder.getViewOrNull(R.id.picture_recycler);
        if (recyclerView != null) {
            // Each view holder gets its own grid and inner adapter once; the lambda passes that
            // adapter to onItemClick so clicks resolve against the right section.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            BaseQuickAdapter<ImageItem, BaseViewHolder> itemAdapter = new BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.item_img_select) {
                @Override
                public void convert(@NonNull BaseViewHolder holder, ImageItem item) {
                    ImageView imageView = holder.getView(R.id.image_view);
                    TextView orderText = holder.getView(R.id.order_text_view);
                    TextView sizeText = holder.getView(R.id.size_text_view);
                    File file = item.a;
                    Glide.with(getContext()).load(file).into(imageView);
                    sizeText.setText(FileComparators.a(file.length()));
                    // The label shows d only while c is set; INVISIBLE keeps the label's space, so
                    // the cell layout does not shift.
                    if (item.c) {
                        orderText.setText(String.valueOf(item.d));
                        orderText.setVisibility(View.VISIBLE);
                    } else {
                        orderText.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void convert(@NonNull BaseViewHolder holder, ImageItem item, @NonNull List<?> payloads) {
                    super.convert(holder, item, payloads);
                    TextView orderText = holder.getView(R.id.order_text_view);
                    // Payload updates redraw only the order label, so the image is not reloaded
                    // when an order changes.
                    for (Object o : payloads) {
                        if (o instanceof ItemChangePayload) {
                            if (item.c) {
                                orderText.setText(String.valueOf(item.d));
                                orderText.setVisibility(View.VISIBLE);
                            } else {
                                orderText.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            };
            itemAdapter.setOnItemClickListener((adapter, view, position) -> ImgSelectAdapter.this.onItemClick(itemAdapter, adapter, view, position));
            recyclerView.setAdapter(itemAdapter);
        }
        return baseViewHolder;
    }

    public void setSingleCheck(boolean singleCheck) {
        this.singleCheck = singleCheck;
    }

    public final void clearOtherSelections(ImageItem item) {
        List<ImageDateSection> data = getData();
        if (CollectionUtils.b(data)) return;
        for (int i = 0; i < data.size(); i++) {
            ImageDateSection section = data.get(i);
            List<ImageItem> items = section.d;
            if (CollectionUtils.b(items)) continue;
            for (ImageItem imageItem : items) {
                // The clicked item is skipped by reference, so it keeps the c and d that
                // onItemClick just set.
                if (imageItem != item && imageItem.c) {
                    imageItem.c = false;
                    imageItem.d = 0;
                    ItemChangePayload payload = new ItemChangePayload();
                    payload.a = imageItem;
                    notifyItemChanged(i, payload);
                }
            }
        }
    }

    public interface SelectChangeListener {
        void onSelectionChanged();
    }
}
