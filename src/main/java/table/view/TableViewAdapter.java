/*
 * Supplies views and bindings for a table view with a corner, column headers, row headers and
 * cells. Each create method inflates a layout and wraps it in the matching holder. Each bind
 * method casts the model and the holder to concrete types before filling them, so a holder must
 * come from its own create method. Tapping the corner flips the row-header sort order.
 */
package table.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.select.SelectableViewHolder;
import app.tableview.ColumnHeaderViewHolder;
import app.tableview.RowHeaderViewHolder;
import app.tableview.TableCellViewHolder;
import app.tableview.adapter.TableViewDelegate;
import app.content.AlternateContentItem;
import app.content.ContentItem;
import app.content.DefaultContentItem;

import com.peldevio.cvs.R;

import app.tableview.sort.SortDirection;

public class TableViewAdapter extends TableViewDelegate {

    @Override public View createCornerView(ViewGroup viewGroup) {
        // Inflate your corner View
        View cornerView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.table_view_corner_layout, viewGroup, false);
        // Any status other than ascending, including no sort yet, switches to ascending; only an
        // ascending table switches to descending.
        cornerView.setOnClickListener(v -> {
            if (getTableView().getRowHeaderSortingStatus() != SortDirection.ASCENDING) {
                getTableView().sortRowHeader(SortDirection.ASCENDING);
            } else {
                getTableView().sortRowHeader(SortDirection.DESCENDING);
            }
        });
        return cornerView;
    }

    @Override public int getCellItemViewType(int column) {
        final int viewType;
        // Column 3 gets type 1, column 4 gets type 2 and every other column gets 0, so column 5 is
        // 0.
        switch (column) {
            case 3:
                viewType = 1;
                break;
            case 4:
                viewType = 2;
                break;
            default:
                viewType = 0;
        }
        return viewType;
    }

    @Override public int getColumnHeaderItemViewType(int column) {
        return 0;
    }

    @Override public int getRowHeaderItemViewType(int row) {
        return 0;
    }

    @Override public SelectableViewHolder createCellViewHolder(ViewGroup parent, int viewType) {
        // The viewType from getCellItemViewType is not checked here, so all three cell types share
        // one layout and holder class.
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.table_view_cell_layout, parent, false);
        return new TableCellViewHolder(layout);
    }

    /**
     * Column header models must be DefaultContentItem, or this cast throws ClassCastException.
     */
    @Override public void bindColumnHeaderViewHolder(SelectableViewHolder viewHolder, Object cellItemModel, int columnPosition) {
        DefaultContentItem contentItem = (DefaultContentItem) cellItemModel;
        bindColumnHeader(viewHolder, contentItem, columnPosition);
    }

    @Override public SelectableViewHolder createColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        // This is where you create your custom ColumnHeader ViewHolder and view.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_column_header_layout, parent, false);
        // The column-header holder is given the table view; the row-header holder is not.
        return new ColumnHeaderViewHolder(layout, getTableView());
    }

    /**
     * Row header models must be AlternateContentItem, or this cast throws ClassCastException.
     */
    @Override public void bindRowHeaderViewHolder(SelectableViewHolder viewHolder, Object columnHeaderItemModel, int columnPosition) {
        AlternateContentItem item = (AlternateContentItem) columnHeaderItemModel;
        bindRowHeader(viewHolder, item, columnPosition);
    }

    @Override public SelectableViewHolder createRowHeaderViewHolder(ViewGroup parent, int viewType) {

        // This is where you create your custom Row Header ViewHolder and view.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_row_header_layout, parent, false);
        return new RowHeaderViewHolder(layout);
    }

    /**
     * Row and column positions are both forwarded, so bindCell receives the cell's coordinates.
     */
    @Override public void bindCellViewHolder(SelectableViewHolder viewHolder, Object rowHeaderItemModel, int rowPosition, int columnPosition) {

        // Cell models must be ContentItem, or this cast throws ClassCastException.
        ContentItem item = (ContentItem) rowHeaderItemModel;
        bindCell(viewHolder, item, rowPosition, columnPosition);

    }

    public void bindCell(SelectableViewHolder holder, ContentItem item, int position, int alternativePosition) {
        // This cast matches the holder type that createCellViewHolder returns.
        TableCellViewHolder cellViewHolder =
                (TableCellViewHolder) holder;
        cellViewHolder.bind(item);
    }

    public void bindColumnHeader(SelectableViewHolder holder, DefaultContentItem item, int position) {
        // This cast matches the holder type that createColumnHeaderViewHolder returns.
        ColumnHeaderViewHolder columnHeaderViewHolder =
                (ColumnHeaderViewHolder) holder;
        columnHeaderViewHolder.bindColumn(item);
    }

    public void bindRowHeader(SelectableViewHolder holder, AlternateContentItem item, int position) {
        RowHeaderViewHolder rowHeaderViewHolder =
                (RowHeaderViewHolder) holder;
        // The row header shows the item's raw content converted to text with String.valueOf.
        rowHeaderViewHolder.rowHeaderText.setText(String.valueOf(item.getRawContent()));
    }
}
