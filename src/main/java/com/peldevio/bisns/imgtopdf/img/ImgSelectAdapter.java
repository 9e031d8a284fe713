/*
 * Section list adapter in which each section row holds its own nested three-column grid of
 * SelectableImage cells. Tapping a cell toggles its selection. A newly selected cell gets the next
 * order number across all sections. A deselected cell is reset to 0, and every higher order shifts
 * down by one so the badges stay numbered 1 to n. Changes go out as SelectionPayload partial
 * refreshes: outer row updates are forwarded to the matching nested cell. SelectListener then
 * tells the screen that the selection changed.
 */
package com.peldevio.bisns.imgtopdf.img;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import media.ImageSection;
import media.SelectableImage;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.media.base.BaseMediaListAdapter;
import com.peldevio.file.R;

import payload.SelectionPayload;
import util.CollectionUtils;

import java.io.File;
import java.util.List;

public class ImgSelectAdapter extends BaseMediaListAdapter {

    public ImgSelectAdapter(@NonNull String pageTag) {
        super(pageTag);
    }

    /**
     * Handles partial refreshes of a section row. For each SelectionPayload it finds the changed
     * image in the nested grid's data and re-notifies that single cell with the same payload, so
     * only its badge is redrawn.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, ImageSection file, @NonNull List<?> payloads) {
        super.convert(holder, file, payloads);
        RecyclerView recyclerView = holder.getView(R.id.rv_images);
        BaseQuickAdapter itemAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
        // Rows without a nested grid adapter have nothing to forward to.
        if (itemAdapter == null) {
            return;
        }
        List items = itemAdapter.getData();
        for (Object payload : payloads) {
            if (payload instanceof SelectionPayload) {
                SelectableImage modifiedItem = ((SelectionPayload) payload).item;
                int index = items.indexOf(modifiedItem);
                itemAdapter.notifyItemChanged(index, payload);
            }
        }
    }

    /**
     * 删除item后，所有比该item大的order数值自减
     * 如果是新增，不需要，只会加到末尾，所有值都不会大于它
     */
    private void decrementOrdersAbove(int order) {
        List<ImageSection> all = getData();
        if (CollectionUtils.isEmpty(all)) {
            return;
        }
        for (int i = 0; i < all.size(); i++) {
            List<SelectableImage> datas = all.get(i).images;
            if (CollectionUtils.isEmpty(datas)) {
                continue;
            }
            for (SelectableImage data : datas) {
                // Keeps the numbering contiguous. If the selected orders are 1, 2, 3, 4 and the
                // image with 2 is deselected, 3 becomes 2 and 4 becomes 3. Images with order 0 or
                // below the removed value are untouched.
                if (data.order > order) {
                    data.order -= 1;
                    // One payload per shifted image, posted against its section's index. The outer
                    // convert then routes it to that image's cell.
                    SelectionPayload payload = new SelectionPayload();
                    payload.item = data;
                    // 局部刷新
                    notifyItemChanged(i, payload);
                }
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        RecyclerView recyclerView = holder.getViewOrNull(R.id.rv_images);
        if (recyclerView != null) {
            // The nested grid and its adapter are created once per view holder and reused each
            // time the holder is bound.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Full binding of a cell loads the image file with Glide. The order badge shows only
            // for selected images; unselected ones use INVISIBLE, so the cell keeps its layout
            // space.
            BaseQuickAdapter itemAdapter = new BaseQuickAdapter<SelectableImage, BaseViewHolder>(R.layout.item_gird_sel_image) {

                @Override
                public void convert(@NonNull BaseViewHolder holder, SelectableImage item) {
                    ImageView imageView = holder.getView(R.id.iv_image);
                    TextView order = holder.getView(R.id.tv_order);
                    TextView seq = holder.getView(R.id.tv_seq);
                    File data = item.file;
                    Glide.with(getContext()).load(data).into(imageView);
                    int visibility = View.VISIBLE;
                    if (!item.selected) {
                        visibility = View.INVISIBLE;
                    } else {
                        order.setText(String.valueOf(item.order));
                    }
                    order.setVisibility(visibility);
                }

                @Override
                public void convert(@NonNull BaseViewHolder holder, SelectableImage item, @NonNull List<?> payloads) {
                    super.convert(holder, item, payloads);
                    TextView order = holder.getView(R.id.tv_order);
                    for (Object payload : payloads) {
                        if (payload instanceof SelectionPayload) {
                            int visibility = View.VISIBLE;
                            if (!item.selected) {
                                visibility = View.INVISIBLE;
                            } else {
                                order.setText(String.valueOf(item.order));
                            }
                            order.setVisibility(visibility);
                        }
                    }
                }
            };
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // On deselect, the old order is saved and the item is set to 0 before
                    // decrementOrdersAbove runs, so the item itself is not shifted. On select, the
                    // order becomes the current maximum plus one: with orders 1 and 2 in use, the
                    // new pick gets 3.
                    SelectableImage item = (SelectableImage) itemAdapter.getData().get(position);
                    if (item.selected) {
                        item.selected = false;
                        int order = item.order;
                        item.order = 0;
                        itemAdapter.notifyItemChanged(position, new SelectionPayload());

                        // 剩下的重新排订单
                        decrementOrdersAbove(order);
                    } else {
                        item.selected = true;
                        item.order = findMaxOrder() + 1;
                        itemAdapter.notifyItemChanged(position, new SelectionPayload());
                    }
                    // The listener fires after the orders are updated, so the screen counts the
                    // new selection state.
                    if (listener != null) {
                        listener.onSelectChanged();
                    }
                }
            });
            recyclerView.setAdapter(itemAdapter);
        }
        return holder;
    }

    /**
     * Scans every section's images for the largest order, returning 0 when there are no sections
     * or no positive orders.
     */
    private int findMaxOrder() {
        List<ImageSection> sections = getData();
        if (CollectionUtils.isEmpty(sections)) {
            return 0;
        }
        int maxOrder = 0;
        for (int i = 0; i < sections.size(); i++) {
            List<SelectableImage> sectionImages = sections.get(i).images;
            if (CollectionUtils.isEmpty(sectionImages)) {
                continue;
            }
            for (SelectableImage image : sectionImages) {
                if (image.order > maxOrder) {
                    maxOrder = image.order;
                }
            }
        }
        return maxOrder;
    }

    public interface SelectListener {
        void onSelectChanged();
    }

    /**
     * Holds a single listener at a time. While it is null, selection changes send no callback.
     */
    private SelectListener listener;

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }
}
