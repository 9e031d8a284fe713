/*
 * Holds the table's header and cell lists, builds the three adapters from the attached TableView2
 * and keeps them in step. Each setter stores a non-null list, resets the matching layout where it
 * has one, passes the list to its adapter and notifies every registered CellDataListener.
 * setTableView must run before any setter or setData, because they dereference tableView and the
 * adapters it creates. setData also creates the corner view once and afterwards only switches its
 * visibility.
 */
package app.tableview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ui.table.ContentRowAdapter;
import ui.table.ColumnHeaderAdapter;
import ui.table.RowHeaderAdapter;

import com.peldevio.cvs.widgets.tableview.TableView2;

import java.util.ArrayList;
import java.util.List;

public abstract class TableViewDelegate implements TableViewAdapter {
    public TableView2 tableView;
    public List cellData;
    public List columnHeaders;
    public List rowHeaders;
    public List listeners;

    public ContentRowAdapter cellAdapter;
    public ColumnHeaderAdapter columnHeaderAdapter;
    public RowHeaderAdapter rowHeaderAdapter;
    public int cellWidth;
    public int cellHeight;
    public View cornerView;

    @Override
    public TableView2 getTableView() {
        return tableView;
    }

    /**
     * The list is created on first use, and duplicates are not filtered, so a listener added twice
     * is notified twice.
     */
    public void addListener(CellDataListener listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(listener);
    }

    /**
     * Calls listeners in the order they were added; with none registered it does nothing.
     */
    public final void notifyCellDataChanged(List mCellData) {
        if (listeners != null) {
            for (CellDataListener listener : (List<CellDataListener>) listeners) {
                listener.onCellDataChanged(mCellData);
            }
        }
    }

    public final void notifyColumnHeaderChanged(List columnHeader) {
        if (listeners != null) {
            for (CellDataListener listener : (List<CellDataListener>) listeners) {
                listener.onColumnHeaderChanged(columnHeader);
            }
        }
    }

    public final void notifyRowHeaderChanged(List rowHeader) {
        if (listeners != null) {
            for (CellDataListener listener : (List<CellDataListener>) listeners) {
                listener.onRowHeaderChanged(rowHeader);
            }
        }
    }

    public ContentRowAdapter getCellAdapter() {
        return cellAdapter;
    }

    public ColumnHeaderAdapter getColumnHeaderAdapter() {
        return columnHeaderAdapter;
    }

    public RowHeaderAdapter getRowHeaderAdapter() {
        return rowHeaderAdapter;
    }

    /**
     * Adapters start from whatever lists are stored at this point, which may still be null until
     * the setters replace them. The cell adapter gets the table view, while both header adapters
     * get this delegate.
     */
    public final void createAdapters() {
        Context context = tableView.getContext();
        columnHeaderAdapter = new ColumnHeaderAdapter(context, columnHeaders, this);
        rowHeaderAdapter = new RowHeaderAdapter(context, rowHeaders, this);
        cellAdapter = new ContentRowAdapter(context, cellData, tableView);
    }

    /**
     * Null arguments leave the previously stored list in place, yet the corner decision below
     * reads the arguments, not the fields.
     */
    public void setData(List columnHeaders, List rowHeaders, List cellData) {
        setColumnHeaders(columnHeaders);
        setRowHeaders(rowHeaders);
        setCellData(cellData);
        if (cornerView == null) {
            if (columnHeaders != null && !columnHeaders.isEmpty()) {
                if (tableView != null) {
                    // Created only when column headers exist and either the table asks for a
                    // corner or both row headers and cells are non-empty; its size is cellWidth by
                    // cellHeight at that moment.
                    if (tableView.getShowCornerView() || ((rowHeaders != null && !rowHeaders.isEmpty()) && (cellData != null && !cellData.isEmpty()))) {
                        cornerView = createCornerView((ViewGroup) tableView);
                        FrameLayout.LayoutParams cornerLayoutParams =
                                new FrameLayout.LayoutParams(cellWidth, cellHeight, tableView.getGravity());
                        tableView.addView(cornerView, cornerLayoutParams);
                    }
                }
            }
        } else {
            // Once created, the corner is hidden whenever this call brings no row headers, even if
            // earlier row headers are still stored.
            if (rowHeaders == null || rowHeaders.isEmpty()) {
                cornerView.setVisibility(View.GONE);
            } else {
                cornerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setCellData(List cellData) {
        if (cellData == null) return;
        this.cellData = cellData;
        tableView.getCellLayoutManager().resetCellLayout();
        cellAdapter.setItems(this.cellData);
        notifyCellDataChanged(this.cellData);
    }

    public void setCellHeight(int height) {
        this.cellHeight = height;
    }

    public void setColumnHeaders(List mColumnHeader) {
        if (mColumnHeader == null) return;
        this.columnHeaders = mColumnHeader;
        // Unlike setRowHeaders, this method and setCellData reset their layout manager before the
        // adapter gets the new list.
        tableView.getColumnHeaderLayoutManager().resetColumnHeaderLayout();
        columnHeaderAdapter.setItems(columnHeaders);
        notifyColumnHeaderChanged(mColumnHeader);
    }

    public void setRowHeaders(List mRowHeader) {
        if (mRowHeader == null) return;
        this.rowHeaders = mRowHeader;
        rowHeaderAdapter.setItems(this.rowHeaders);
        notifyRowHeaderChanged(this.rowHeaders);
    }

    /**
     * Only the width is pushed to an existing corner view; setCellHeight affects only a corner
     * created afterwards.
     */
    public void setCellWidth(int width) {
        this.cellWidth = width;
        if (cornerView != null) cornerView.getLayoutParams().width = cellWidth;
    }

    public void setTableView(TableView2 tableView) {
        this.tableView = tableView;
        createAdapters();
    }
}
