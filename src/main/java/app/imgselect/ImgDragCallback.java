/*
 * Lets the user reorder the adapter's items by dragging in any of four directions, with swiping
 * disabled. onMove moves the dragged element through the data list and reports the move. onMoved
 * then sends IndexPayload to every position in the moved span, so ImgAdapter rewrites only their
 * position labels. Header views are subtracted to turn adapter positions into list indices.
 */
package app.imgselect;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.common.utils.LogUtils;

import page.PageItem;

import thumbnail.IndexPayload;

import java.util.Collections;
import java.util.List;

public class ImgDragCallback extends ItemTouchHelper.Callback {
    public ImgAdapter adapter;

    public ImgDragCallback(ImgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so no swipe ever starts and onSwiped can stay empty.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPos = viewHolder.getBindingAdapterPosition();
        int toPos = target.getBindingAdapterPosition();

        LogUtils.logVerbose("ImgDragCallback", "onMove >> fromPos:" + fromPos + "; toPos:" + toPos);
        // Adapter positions count header views but data indices do not: with one header, position
        // 3 is index 2.
        int headerCount = adapter.getHeaderLayoutCount();

        //去掉头部计数
        int fromIndex = fromPos - headerCount;
        int toIndex = toPos - headerCount;

        List<?> list = adapter.getData();
        // Adjacent swaps shift the element one step at a time. Moving index 1 to 4 swaps (1,2),
        // (2,3), (3,4), so the old items at 2 to 4 each move one place earlier.
        if (fromIndex < toIndex) {
            for (int i = fromIndex; i < toIndex; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromIndex; i > toIndex; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPos, toPos);
        return true;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);

        LogUtils.logVerbose("ImgDragCallback", "onMoved >> fromPos:" + fromPos + "; toPos:" + toPos);

        List<?> list = adapter.getData();

        // The range is put in ascending order so the loop runs upward: a move from 5 to 2
        // refreshes positions 2 through 5.
        if (fromPos >= toPos) {
            //交换为升序
            int temp = toPos;
            toPos = fromPos;
            fromPos = temp;
        }
        //通知刷新区间内的item
        for (int pos = fromPos; pos <= toPos; pos++) {
            //指定刷新的payload
            PageItem item = (PageItem) list.get(pos - adapter.getHeaderLayoutCount());
            adapter.notifyItemChanged(pos, new IndexPayload());
        }
    }
}
