/*
 * Lets the user reorder the PDF merge list by dragging vertically, with swiping turned off. onMove
 * reorders the adapter's data list through adjacent swaps and animates the move, and
 * ItemTouchHelper then calls onMoved. That method sends an OrderChangedPayload to every row
 * between the two positions so PdfMergeAdapter rewrites their numbers. Header rows are subtracted
 * to turn adapter positions into data indices and added back when notifying.
 */
package com.peldevio.bisns.pdf.merge;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.common.utils.AppLogger;

import java.util.Collections;
import java.util.List;

import payload.OrderChangedPayload;

import pdfitem.PdfMergeItem;

public class PdfMergeItemDragCallback extends ItemTouchHelper.Callback {

    public PdfMergeAdapter adapter;

    public PdfMergeItemDragCallback(PdfMergeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Zero swipe flags disable swiping, so onSwiped is never called.
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 数据交换
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder src, @NonNull RecyclerView.ViewHolder target) {
        int fromPos = src.getBindingAdapterPosition(),
                toPos = target.getBindingAdapterPosition();
        AppLogger.log("ImgDragCallback", "onMove >> fromPos:" + fromPos + "; toPos:" + toPos);
        List<PdfMergeItem> data = adapter.getData();
        int headerLayoutCount = adapter.getHeaderLayoutCount();
        // Adapter positions count header rows, but the data list does not; with one header,
        // positions 3 and 1 become indices 2 and 0.
        fromPos -= headerLayoutCount;
        toPos -= headerLayoutCount;
        // Adjacent swaps shift every item in between by one, like a remove and insert; dragging A
        // from 0 to 2 in ABCD gives BACD, then BCAD.
        if (fromPos < toPos) { // 向下拖动
            for (int i = fromPos; i < toPos; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPos; i > toPos; i--) { // ABCD --> ABDC --> ADBC --> DABC
                Collections.swap(data, i, i - 1);
            }
        }
        // Returning true tells ItemTouchHelper the move happened, which triggers onMoved.
        adapter.notifyItemMoved(fromPos + headerLayoutCount, toPos + headerLayoutCount);
        return true;
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        AppLogger.log("ImgDragCallback", "onMoved >> fromPos:" + fromPos + "; toPos:" + toPos);
        adapter.getData();
        // Both ends are inclusive, so dragging from 4 to 1 refreshes positions 1 through 4; these
        // are adapter positions as passed in.
        if (fromPos < toPos) {
            for (int i = fromPos; i <= toPos; i++) {
                adapter.notifyItemChanged(i, new OrderChangedPayload());
            }
        } else {
            for (int i = toPos; i <= fromPos; i++) {
                adapter.notifyItemChanged(i, new OrderChangedPayload());
            }
        }

    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

}
