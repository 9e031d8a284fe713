/*
 * Lets the user drag image tiles in any of four directions to reorder them; swiping is disabled.
 * onMove shifts the dragged item through the adapter's data list one neighbour at a time and
 * reports the move. onMoved then rewrites the order of every item between the two positions and
 * sends each one an IndexPayload, so ImageAdapter redraws only the labels. Both methods subtract
 * the adapter's header count to turn adapter positions into list indexes.
 */
package app.model;

import thumbnail.IndexPayload;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.common.utils.LogUtils;

import java.util.Collections;
import java.util.List;

public class ImageDragCallback extends ItemTouchHelper.Callback {

    public ImageAdapter adapter;

    public ImageDragCallback(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so no swipe is ever started and onSwiped has nothing to do.
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPos = source.getBindingAdapterPosition();
        int toPos = target.getBindingAdapterPosition();
        LogUtils.logVerbose("ImgDragCallback", "onMove >> fromPos:" + fromPos + "; toPos:" + toPos);

        int min = adapter.getHeaderLayoutCount();
        // adapter positions include the header items, the data list does not
        int st = fromPos - min;
        int ed = toPos - min;

        List<ImageItem> items = adapter.getData();
        // Repeated neighbour swaps keep the items in between in their relative order. A single
        // swap would exchange only the two ends and would not match notifyItemMoved.
        if (st < ed) {
            // 1, 2, 3, 4
            // move 1 to 3
            // 2, 3, 1, 4
            for (int i = st; i < ed; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            // 1, 2, 3, 4
            // move 3 to 1
            // 3, 1, 2, 4
            for (int i = st; i > ed; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // The notification uses the raw adapter positions, which include headers, not the list
        // indexes.
        adapter.notifyItemMoved(fromPos, toPos);
        return true;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                               int fromPos, RecyclerView.ViewHolder target, int toPos,
                               int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        LogUtils.logVerbose("ImgDragCallback", "onMoved >> fromPos:" + fromPos + "; toPos:" + toPos);
        List<ImageItem> items = adapter.getData();
        // Orders the two bounds so the loop always runs upward, whichever way the drag went.
        if (fromPos >= toPos) {
            int tmp = fromPos;
            fromPos = toPos;
            toPos = tmp;
        }
        int min = adapter.getHeaderLayoutCount();
        for (int i = fromPos; i <= toPos; i++) {
            // Each order is the list index plus one. For example, with no header, a drag from 4 to
            // 1 renumbers indexes 1 to 4 as orders 2 to 5.
            items.get(i - min).order = i - min + 1;
            adapter.notifyItemChanged(i, new IndexPayload());
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }
}
