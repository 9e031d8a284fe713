/*
 * Lets the user drag page thumbnails in any direction to reorder them, keeping the adapter's data
 * list and page numbers in step. onMove shifts the dragged item one adjacent swap at a time and
 * tells the adapter about the move. onMoved then renumbers each item in the covered range and
 * sends a payload, so only the labels refresh. Both methods subtract the adapter's header count to
 * turn holder positions into data indexes.
 */
package com.peldevio.bisns.imgtopdf.prev;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import qa.Logger;

import r6.ImgPageItem;
import r6.PagePositionPayload;

public class ImgDragCallback extends ItemTouchHelper.Callback {
    private Img2PdfPrevListAdapter adapter;

    public ImgDragCallback(Img2PdfPrevListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Dragging is allowed up, down, left and right to suit the grid. The swipe flags are 0, so
        // swiping is disabled and onSwiped is left empty.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        //获取拖动和放置的position
        int fromPos = viewHolder.getBindingAdapterPosition();
        int toPos = target.getBindingAdapterPosition();
        Logger.d("ImgDragCallback", "onMove >> fromPos:" + fromPos + "; toPos:" + toPos);

        //排除掉adapter中的header数量
        int headerViewCount = adapter.getHeaderLayoutCount();
        fromPos = fromPos - headerViewCount;
        toPos = toPos - headerViewCount;

        List<ImgPageItem> list = adapter.getData();
        // Adjacent swaps shift the items in between by one. Dragging from 0 to 3 swaps (0,1),
        // (1,2) and (2,3), so the first item lands at index 3 and items 1 to 3 each move up one.
        if (fromPos < toPos) {
            //从上往下拖拽
            for (int i = fromPos; i < toPos; i++) {
                //调换位置
                Collections.swap(list, i, i + 1);
            }
        } else {
            //从下往上拖拽
            for (int i = fromPos; i > toPos; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        adapter.notifyItemMoved(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        Logger.d("ImgDragCallback", "onMoved >> fromPos:" + fromPos + "; toPos:" + toPos);
        //内部调换顺序已在onMove内进行
        List<ImgPageItem> list = adapter.getData();
        // Putting the ends in order lets one loop handle both drag directions. With no header, a
        // move from 4 to 1 sets pageNo 2 to 5 on indexes 1 to 4.
        if (fromPos >= toPos) {
            int tmp = fromPos;
            fromPos = toPos;
            toPos = tmp;
        }
        int headerViewCount = adapter.getHeaderLayoutCount();
        for (int i = fromPos; i <= toPos; i++) {
            list.get(i - headerViewCount).pageNo = i - headerViewCount + 1;
            adapter.notifyItemChanged(i, new PagePositionPayload());
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
