/*
 * Adapts the table body: each item is the list of cells for one row, and each row holder is a
 * horizontal SyncRecyclerView with its own ColumnLayoutManager and CellAdapter. All row lists
 * created by one instance share one RecycledViewPool. Binding hands a row's cells and position to
 * its CellAdapter. Attaching scrolls the row to the table's shared scroll position and restores
 * column or row selection, detaching resets the row's cells to unselected, and recycling calls
 * onRowRecycled on the row list.
 */
package ui.table;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.select.SelectableViewHolder;
import app.tableview.handler.ScrollHandler;
import app.tableview.handler.SelectionHandler;
import app.tableview.listener.CellClickListener;

import com.peldevio.cvs.widgets.tableview.TableView2;
import com.peldevio.cvs.widgets.tableview.layoutmanager.ColumnLayoutManager;

import java.util.List;

public class ContentRowAdapter extends BaseListAdapter {
    public final TableView2 tableView;
    /**
     * Created once per adapter, so only the rows of this adapter share cell holders.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Next view id for a new row list: 0, 1, 2 and so on, one per created holder. Ids are not
     * reused when holders are recycled.
     */
    public int nextId = 0;

    public ContentRowAdapter(Context context, List items, TableView2 tableView) {
        super(context, items);
        this.tableView = tableView;
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * The position is used as the row's offset. items.get throws for a bad position, unlike
     * getItem, and the element must be a List. The offset is set before setItems, so the rebind
     * that setItems triggers already uses it.
     */
    public void bindRow(SelectableViewHolder selectableViewHolder, int columnOffset) {
        CellAdapter adapter = (CellAdapter) ((RowHolder) selectableViewHolder).recyclerView.getAdapter();
        List rowAdapterItems = (List) items.get(columnOffset);
        adapter.setColumnOffset(columnOffset);
        adapter.setItems(rowAdapterItems);
    }

    /**
     * viewType is ignored: every row list is built the same way, with separators, fixed size,
     * touch listeners and reverse layout taken from the table's current settings.
     */
    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        SyncRecyclerView recyclerView = new SyncRecyclerView(context);
        // Pooling
        recyclerView.setRecycledViewPool(recycledViewPool); // Share the same recycled views across all rows.
        if (tableView.isShowSeparators()) {
            recyclerView.addItemDecoration(tableView.getHorizontalItemDecoration());
        }
        recyclerView.setHasFixedSize(tableView.hasFixedWidth());
        recyclerView.addOnItemTouchListener(tableView.getHorizontalRecyclerViewListener());
        if (tableView.isCellClickEnabled()) {
            recyclerView.addOnItemTouchListener(new CellClickListener(recyclerView, tableView));
        }
        ColumnLayoutManager horizontalLayoutManager = new ColumnLayoutManager(context, tableView);
        if (tableView.getReverseLayout()) {
            horizontalLayoutManager.setReverseLayout(true);
        }
        recyclerView.setLayoutManager(horizontalLayoutManager);
        recyclerView.setAdapter(new CellAdapter(context, tableView));
        // Gives each row list a distinct id drawn from nextId.
        recyclerView.setId(nextId);
        nextId += 1;
        return new RowHolder(recyclerView);
    }

    /**
     * The row first scrolls to the table's shared position and offset, e.g. position 5 with offset
     * -30, so that it lines up with the rows already shown. A selected column takes priority over
     * row selection: only that column's cell is marked, and only if its holder is laid out, since
     * findViewHolderForAdapterPosition returns null otherwise. Failing that, a selected row has
     * every cell set to SELECTED with the selected color.
     */
    public void attachRow(SelectableViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RowHolder rowHolder = (RowHolder) holder;
        ScrollHandler scrollHandler = tableView.getScrollHandler();
        ColumnLayoutManager layoutManager = (ColumnLayoutManager) rowHolder.recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(scrollHandler.getScrollPosition(), scrollHandler.getScrollOffset());
        // Is this cell selected?
        SelectionHandler selectionHandler = tableView.getSelectionHandler();
        if (selectionHandler.isAnyColumnSelected()) {
            // Check if the view holder is still attached, and then select them,
            SelectableViewHolder cellView = (SelectableViewHolder) rowHolder.recyclerView.findViewHolderForAdapterPosition(selectionHandler.getSelectedColumnPosition());
            if (cellView != null) {
                if (!tableView.isIgnoreSelectionColors()) {
                    cellView.setBgColor(tableView.getSelectedColor());
                }
                cellView.setSelectState(SelectableViewHolder.SelectState.SELECTED);
            }
        } else if (selectionHandler.isRowSelected(holder.getAdapterPosition())) {
            selectionHandler.changeSelectionOfRecyclerView(rowHolder.recyclerView, SelectableViewHolder.SelectState.SELECTED, tableView.getSelectedColor());
        }
    }

    /**
     * Resets every cell in the departing row to UNSELECTED with the unselected color, so a reused
     * row starts clean; attachRow applies the current selection again.
     */
    public void detachRow(SelectableViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        RowHolder rowHolder = ((RowHolder) holder);
        tableView.getSelectionHandler().changeSelectionOfRecyclerView(rowHolder.recyclerView, SelectableViewHolder.SelectState.UNSELECTED, tableView.getUnSelectedColor());
    }

    /**
     * The row list's own cleanup runs after the base recycle.
     */
    public void recycleRow(SelectableViewHolder holder) {
        super.onViewRecycled(holder);
        RowHolder rowHolder = ((RowHolder) holder);
        rowHolder.recyclerView.onRowRecycled();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((SelectableViewHolder) holder, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachRow((SelectableViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachRow((SelectableViewHolder) holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleRow((SelectableViewHolder) holder);
    }

    /**
     * The holder's item view is the row list itself; passing any other View type throws
     * ClassCastException.
     */
    public static class RowHolder extends SelectableViewHolder {
        public final SyncRecyclerView recyclerView;

        public RowHolder(View itemView) {
            super(itemView);
            this.recyclerView = (SyncRecyclerView) itemView;
        }
    }
}
