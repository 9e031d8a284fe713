/*
 * Adapts the cells of one table row. Creation, binding and view types are delegated to the
 * TableViewAdapter taken from the TableView2, with columnOffset passed along to identify the row.
 * On attach, each cell gets its stored selection state and, unless selection colors are ignored,
 * the matching background. On recycle, its state is cleared.
 */
package ui.table;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.select.SelectableViewHolder;
import app.tableview.adapter.TableViewAdapter;

import com.peldevio.cvs.widgets.tableview.TableView2;

/**
 * Cell Adapter
 **/
public class CellAdapter extends BaseListAdapter {
    /**
     * Taken once from tableView.getAdapter() at construction.
     */
    public final TableViewAdapter cellFactory;
    public final TableView2 tableView;
    /**
     * Set by ContentRowAdapter.bindRow to the row's position in its list before the cells are set.
     * It is used both for binding and for the selection lookup.
     */
    public int columnOffset;

    public CellAdapter(Context context, TableView2 tableView) {
        // Starts with an empty list; cells arrive through setItems.
        super(context, null);
        this.cellFactory = tableView.getAdapter();
        this.tableView = tableView;
    }

    public int getColumnOffset() {
        return columnOffset;
    }

    /**
     * getItem yields null for an out-of-range column position, and that null is passed on to the
     * factory.
     */
    public void bindCell(SelectableViewHolder selectableViewHolder, int columnPosition) {
        cellFactory.bindCellViewHolder(selectableViewHolder,
                getItem(columnPosition),
                columnPosition,
                columnOffset);
    }

    @Override
    public int getItemViewType(int position) {
        return cellFactory.getCellItemViewType(position);
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return cellFactory.createCellViewHolder(parent, viewType);
    }

    /**
     * Used as the onFailedToRecycleView answer: true lets RecyclerView recycle a holder still in
     * transient state, and false discards the holder.
     */
    public boolean canRecycleCell(SelectableViewHolder holder) {
        return holder.isCheckable();
    }

    /**
     * Selection is looked up by the pair (adapter position, columnOffset): the cell at adapter
     * position 2 in the row with offset 4 takes the state stored for that pair. Colors change only
     * when the table does not ignore selection colors, while setSelectState always runs.
     */
    public void attachCell(SelectableViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Get the saved selection state.
        SelectableViewHolder.SelectState selectState = tableView.getSelectionHandler().getCellSelectionState(holder.getAdapterPosition(), columnOffset);
        if (!tableView.isIgnoreSelectionColors()) {
            if (selectState == SelectableViewHolder.SelectState.SELECTED) {
                // Set selected color
                holder.setBgColor(tableView.getSelectedColor());
            } else {
                holder.setBgColor(tableView.getUnSelectedColor());
            }
        }

        // Set the current selection state
        holder.setSelectState(selectState);
    }

    /**
     * State is cleared after the base recycle, so a reused holder starts without the previous
     * selection.
     */
    public void recycleCell(SelectableViewHolder holder) {
        super.onViewRecycled(holder);
        holder.clearState();
    }

    public void setColumnOffset(int columnOffset) {
        this.columnOffset = columnOffset;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCell((SelectableViewHolder) holder, position);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return canRecycleCell((SelectableViewHolder) holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachCell((SelectableViewHolder) holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleCell((SelectableViewHolder) holder);
    }
}
