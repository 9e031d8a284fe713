// Stand-in for the CSV module's table view (evrencoskun TableView SelectionHandler): which cell, row or column is selected (a tapped cell is), and their colours.
package app.tableview.handler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.select.SelectableViewHolder;

import com.peldevio.cvs.widgets.tableview.TableView2;

public class SelectionHandler {
    public static final int UNSELECTED_POSITION = -1;
    private final TableView2 tableView;
    private int selectedRowPosition = UNSELECTED_POSITION;
    private int selectedColumnPosition = UNSELECTED_POSITION;

    public SelectionHandler(TableView2 tableView) {
        this.tableView = tableView;
    }

    /** Selects one cell and recolours the cells on screen. */
    public void setSelectedCellPositions(int column, int row) {
        selectedColumnPosition = column;
        selectedRowPosition = row;
        RecyclerView rows = tableView.getCellRecyclerView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View rowView = rows.getChildAt(i);
            if (rowView instanceof RecyclerView) {
                int rowPosition = rows.getChildAdapterPosition(rowView);
                RecyclerView cells = (RecyclerView) rowView;
                for (int j = 0; j < cells.getChildCount(); j++) {
                    View cell = cells.getChildAt(j);
                    SelectableViewHolder.SelectState state =
                            getCellSelectionState(cells.getChildAdapterPosition(cell), rowPosition);
                    changeSelectionOfView(cells.getChildViewHolder(cell), state,
                            state == SelectableViewHolder.SelectState.SELECTED
                                    ? tableView.getSelectedColor() : tableView.getUnSelectedColor());
                }
            }
        }
    }

    public boolean isAnyColumnSelected() {
        return selectedColumnPosition != UNSELECTED_POSITION && selectedRowPosition == UNSELECTED_POSITION;
    }

    public int getSelectedColumnPosition() {
        return selectedColumnPosition;
    }

    public boolean isRowSelected(int row) {
        return selectedRowPosition == row && selectedColumnPosition == UNSELECTED_POSITION;
    }

    public SelectableViewHolder.SelectState getCellSelectionState(int column, int row) {
        boolean selected = (column == selectedColumnPosition || selectedColumnPosition == UNSELECTED_POSITION)
                && (row == selectedRowPosition || selectedRowPosition == UNSELECTED_POSITION)
                && (selectedColumnPosition != UNSELECTED_POSITION || selectedRowPosition != UNSELECTED_POSITION);
        return selected ? SelectableViewHolder.SelectState.SELECTED : SelectableViewHolder.SelectState.UNSELECTED;
    }

    public SelectableViewHolder.SelectState getColumnSelectionState(int column) {
        return column == selectedColumnPosition ? SelectableViewHolder.SelectState.SELECTED
                : SelectableViewHolder.SelectState.UNSELECTED;
    }

    public SelectableViewHolder.SelectState getRowSelectionState(int row) {
        return row == selectedRowPosition ? SelectableViewHolder.SelectState.SELECTED
                : SelectableViewHolder.SelectState.UNSELECTED;
    }

    public void changeColumnHeaderColor(SelectableViewHolder holder, SelectableViewHolder.SelectState state) {
        holder.setBgColor(state == SelectableViewHolder.SelectState.SELECTED
                ? tableView.getSelectedColor() : tableView.getUnSelectedColor());
    }

    public void changeRowHeaderColor(SelectableViewHolder holder, SelectableViewHolder.SelectState state) {
        changeColumnHeaderColor(holder, state);
    }

    /** Gives every cell shown in the row the state and, unless the table ignores colours, the colour. */
    public void changeSelectionOfRecyclerView(RecyclerView row, SelectableViewHolder.SelectState state, int color) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            changeSelectionOfView(row.getChildViewHolder(child), state, color);
        }
    }

    private void changeSelectionOfView(RecyclerView.ViewHolder holder, SelectableViewHolder.SelectState state, int color) {
        if (holder instanceof SelectableViewHolder) {
            if (!tableView.isIgnoreSelectionColors()) {
                ((SelectableViewHolder) holder).setBgColor(color);
            }
            ((SelectableViewHolder) holder).setSelectState(state);
        }
    }
}
