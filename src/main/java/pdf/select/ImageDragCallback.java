/*
 * Lets the user reorder the rows of a FileItemProvider by dragging vertically; swiping is turned
 * off. onMove reorders the adapter's backing list and reports the move. onMoved then sends a
 * SelectionPayload change for every row between the two positions, so their index labels are
 * renumbered.
 */
package pdf.select;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.common.utils.LogUtils;

import thumbnail.SelectionPayload;

import java.util.Collections;
import java.util.List;

public class ImageDragCallback extends ItemTouchHelper.Callback {
    public FileItemProvider adapter;

    public ImageDragCallback(FileItemProvider adapter) {
        this.adapter = adapter;
    }

    @Override public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only up and down drags are allowed; the swipe flags are 0.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPos = viewHolder.getBindingAdapterPosition();
        int toPos = target.getBindingAdapterPosition();
        LogUtils.logVerbose("ImgDragCallback", "onMove >> fromPos:" + fromPos + "; toPos:" + toPos);
        // Adapter positions include header rows, so the header count is subtracted to index the
        // data list and added back for the notify call.
        int headerCount = this.adapter.getHeaderLayoutCount();
        fromPos -= headerCount;
        toPos -= headerCount;
        List<FileItem> items = this.adapter.getData();
        // Adjacent swaps shift the rows in between. Moving 1 to 4 swaps (1,2), (2,3) and (3,4), so
        // the dragged item ends at 4 and items 2 to 4 each move up one.
        if (fromPos < toPos) {
            for (int i = fromPos; i < toPos; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPos; i > toPos; --i) {
                Collections.swap(items, i, i - 1);
            }
        }
        this.adapter.notifyItemMoved(fromPos + headerCount, toPos + headerCount);
        return true;
    }

    @Override public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int actionState) {
        //不支支持滑动删除
    }

    @Override public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        LogUtils.logVerbose("ImgDragCallback", "onMoved >> fromPos:" + fromPos + "; toPos:" + toPos);
        List<FileItem> data = this.adapter.getData();
        // Putting the two positions in order lets one ascending loop cover the range in either
        // direction; a move from 5 to 2 refreshes 2, 3, 4 and 5.
        if (fromPos < toPos) {
            int tmp = fromPos;
            fromPos = toPos;
            toPos = tmp;
        }
        // Refresh every item in the moved range so its index label is updated
        for (int i = toPos; i <= fromPos; i++) {
            adapter.notifyItemChanged(i, new SelectionPayload());
        }
    }
}
