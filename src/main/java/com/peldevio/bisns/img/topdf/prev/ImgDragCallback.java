/*
 * Lets the user reorder the image grid by dragging in any of four directions, with swiping turned
 * off. onMove shifts the item through the adapter's backing list and reports the move. After
 * onMove returns true, ItemTouchHelper calls onMoved, which renumbers every item in the affected
 * range and sends a change payload so only the number labels redraw. Both methods subtract the
 * adapter's header count to turn adapter positions into list indexes.
 */
package com.peldevio.bisns.img.topdf.prev;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.common.utils.AppLogger;

import java.util.Collections;
import java.util.List;

import imgmodel.ImgItem;
import imgmodel.ImgItemChangePayload;

public class ImgDragCallback extends ItemTouchHelper.Callback {

    public Img2PdfPrevListAdapter adapter;

    public ImgDragCallback(Img2PdfPrevListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // 一、处理当前拖动列表项在列表中的行为
        // 1-1. 拖动方向（上下左右），设置为向左、向上、向右、向下都响应
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;

        // 二、处理当前滑动列表项在列表中的行为，目前禁用的左右滑动的处理
        // 2-1. 滑动方向（左右），设置为0表示不响应
        int swipeFlags = 0;

        // 2-3. 返回ItemTouchHelper的合成效果标志
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Binding-adapter positions include any header views, so they are converted to data
        // indexes below before touching the list.
        int fromPosition = viewHolder.getBindingAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getBindingAdapterPosition();//得到目标ViewHolder的position

        AppLogger.debug("ImgDragCallback", "onMove >> fromPos:"+fromPosition+"; toPos:"+toPosition);

        int headerCount = adapter.getHeaderLayoutCount();
        int fromIndex = fromPosition - headerCount;
        int toIndex = toPosition - headerCount;
        List<ImgItem> data = adapter.getData();
        // Adjacent swaps shift every item in between by one place. For example, moving index 1 to
        // 4 swaps (1,2), (2,3), (3,4), so the dragged item lands at 4 and the old items 2 to 4
        // move up one. A single swap of 1 and 4 would instead exchange just those two items.
        if (fromIndex < toIndex) {
            for (int i = fromIndex; i < toIndex; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromIndex; i > toIndex; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        // The notification uses adapter positions, not data indexes, because RecyclerView counts
        // the header rows.
        adapter.notifyItemMoved(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move was applied, which is what triggers
        // onMoved.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);

        AppLogger.debug("ImgDragCallback", "onMoved >> fromPos:"+fromPos+"; toPos:"+toPos);

        List<ImgItem> data = adapter.getData();
        int start = fromPos;
        int end = toPos;
        // The range is put in ascending order so one loop covers both drag directions. For
        // example, fromPos 5 and toPos 2 become 2 to 5.
        if(start >= end){
            start = toPos;
            end = fromPos;
        }
        for(int i = start; i <= end; i++){
            ImgItem imgItem = data.get(i - adapter.getHeaderLayoutCount());
            // num is the 1-based place in the data list. For example, with no header, adapter
            // position 3 gets num 4.
            int newNum = i - adapter.getHeaderLayoutCount() + 1;
            imgItem.num = newNum;
            // The payload routes to the adapter's payload bind, which updates only the number
            // text.
            adapter.notifyItemChanged(i,new ImgItemChangePayload());
        }
    }
}
