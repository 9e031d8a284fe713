/*
 * Adapts the table's column header items given at construction, delegating view types, creation
 * and binding to the TableViewAdapter. Each header attached to the window gets its saved column
 * selection state. When the table is sortable and the holder is a SortableViewHolder, it also gets
 * the sort direction held by a lazily created ColumnSortHelper.
 */
package ui.table;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.select.SelectableViewHolder;
import app.select.SortableViewHolder;
import app.tableview.adapter.TableViewAdapter;
import app.tableview.sort.ColumnSortHelper;
import app.tableview.sort.SortDirection;

import com.peldevio.cvs.widgets.tableview.TableView2;

import java.util.List;

/**
 * Column Header Adapter
 **/
public class ColumnHeaderAdapter extends BaseListAdapter {
    public final TableViewAdapter cellFactory;
    public final TableView2 tableView;
    /**
     * Null until getColumnHeaderHelper first runs.
     */
    public ColumnSortHelper columnHeaderHelper;

    public ColumnHeaderAdapter(Context context, List columnHeaderItemModels, TableViewAdapter tableViewAdapter) {
        super(context, columnHeaderItemModels);
        this.cellFactory = tableViewAdapter;
        // The table comes from the factory at construction, so it is whatever table the factory
        // reports at that moment.
        this.tableView = cellFactory.getTableView();
    }

    public ColumnSortHelper getColumnHeaderHelper() {
        // Built on first use, so the column header layout manager is read then rather than in the
        // constructor; later calls reuse the same helper.
        if (columnHeaderHelper == null) {
            columnHeaderHelper = new ColumnSortHelper(tableView.getColumnHeaderLayoutManager());
        }
        return columnHeaderHelper;
    }

    /**
     * getItem returns null for an out-of-range position, and the factory receives that null.
     */
    public void bindHeaderCell(SelectableViewHolder selectableViewHolder, int columnHeaderPosition) {
        cellFactory.bindColumnHeaderViewHolder(selectableViewHolder, getItem(columnHeaderPosition), columnHeaderPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from getColumnHeaderItemViewType, so holders are reused only between
        // positions returning equal values.
        return cellFactory.getColumnHeaderItemViewType(position);
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return cellFactory.createColumnHeaderViewHolder(parent, viewType);
    }

    /**
     * The base attach runs first, then the background, then setSelectState, then the sort mode.
     * Selection and sort direction are both looked up by the holder's adapter position. The
     * background changes only when selection colors are not ignored.
     */
    public void attachHeaderCell(SelectableViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Get the saved selection state.
        SelectableViewHolder.SelectState selectionState = tableView.getSelectionHandler().getColumnSelectionState(holder.getAdapterPosition());
        if (!tableView.isIgnoreSelectionColors()) {
            // Color the column header background
            tableView.getSelectionHandler().changeColumnHeaderColor(holder, selectionState);
        }
        // Set the current selection state
        holder.setSelectState(selectionState);
        // Check sortable
        if (tableView.isSortable()) {
            // Is sortable ?
            if (holder instanceof SortableViewHolder) {
                // Get the sorting status of the column
                SortDirection columnHeaderSortingStatus = getColumnHeaderHelper().getSortDirection(holder.getAdapterPosition());
                // Set the sorting status to the column header
                ((SortableViewHolder) holder).setSortMode(columnHeaderSortingStatus);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is assumed to be a SelectableViewHolder, as produced by onCreateViewHolder.
        bindHeaderCell((SelectableViewHolder) holder, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachHeaderCell((SelectableViewHolder) holder);
    }
}
