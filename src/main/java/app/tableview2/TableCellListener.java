/*
 * Callbacks a table can send for cell selection, clearing, clicks, swipes, long presses, drops,
 * binding and range changes, each with the cell's ViewHolder.
 */
package app.tableview2;

import androidx.recyclerview.widget.RecyclerView;

public interface TableCellListener {
    void onCellSelected(RecyclerView.ViewHolder cellViewHolder,int position);
    void onCellCleared(RecyclerView.ViewHolder cellViewHolder,int position);
    /**
     * The only callback that takes a column and a row instead of a single position.
     */
    void onCellClicked(RecyclerView.ViewHolder cellViewHolder, int column, int row);
    void onCellSwiped(RecyclerView.ViewHolder cellViewHolder, int position);
    void onCellLongPressed(RecyclerView.ViewHolder cellViewHolder, int position);
    void onCellDropped(RecyclerView.ViewHolder cellViewHolder, int position);
    void onCellBound(RecyclerView.ViewHolder cellViewHolder, int position);
    void onCellRangeChanged(RecyclerView.ViewHolder cellViewHolder, int positionStart,  int itemCount);
    void onCellRangeRemoved(RecyclerView.ViewHolder cellViewHolder, int positionStart, int itemCount);
}
