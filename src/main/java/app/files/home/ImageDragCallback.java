/*
 * Enables drag-to-reorder on the pinned-folder grid, with swiping turned off. onMove swaps the
 * moved item step by step through the adapter's own data list so the grid follows the finger, and
 * onMoved, called after each move, hands the reordered files from the lowest changed index to the
 * end to PinnedStore.pinAll.
 */
package app.files.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.common.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.CategoryItem;
import app.adapter.SpecialFolderAdapter;
import store.PinnedStore;

public class ImageDragCallback extends ItemTouchHelper.Callback {

    public SpecialFolderAdapter adapter;

    public ImageDragCallback(SpecialFolderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Dragging is allowed in all four directions for a grid, and swipe flags of zero turn
        // swiping off, so onSwiped is never called.
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP |
                ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPos = viewHolder.getBindingAdapterPosition();
        int toPos = target.getBindingAdapterPosition();
        // A drop onto adapter position 0 is refused, so nothing can be moved into the first slot.
        if (toPos == 0) {
            return false;
        }
        LogUtils.logVerbose("ImgDragCallback", "onMove >> fromPos:" + fromPos
                + "; toPos:" + toPos);

        // Adapter positions include header views, so the header count is subtracted to get indices
        // into the data list.
        int headerCount = adapter.getHeaderLayoutCount();
        int realFromPos = fromPos - headerCount;
        int realToPos = toPos - headerCount;

        List<CategoryItem> data = adapter.getData();
        // Adjacent swaps shift the items in between by one; for example, moving from index 1 to 4
        // swaps 1-2, 2-3 and 3-4, so the item lands at 4 and the old 2, 3 and 4 move to 1, 2 and
        // 3.
        if (realFromPos < realToPos) {
            for (int i = realFromPos; i < realToPos; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = realFromPos; i > realToPos; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        // Notified with adapter positions, not data indices, because RecyclerView counts the
        // headers.
        adapter.notifyItemMoved(fromPos, toPos);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        LogUtils.logVerbose("ImgDragCallback", "onMoved >> fromPos:" + fromPos
                + "; toPos:" + toPos);

        List<CategoryItem> list = adapter.getData();
        // Only items from the smaller of the two positions onward changed order, so saving starts
        // there; items without a file are skipped.
        int minPos = Math.min(fromPos, toPos) - adapter.getHeaderLayoutCount();
        List<File> paths = new ArrayList<>();
        for (int i = minPos; i <= list.size() - 1; i++) {
            File file = list.get(i).getFile();
            if (file == null) {
                continue;
            }
            paths.add(file);
        }
        PinnedStore.getInstance().pinAll(paths);
    }
}
