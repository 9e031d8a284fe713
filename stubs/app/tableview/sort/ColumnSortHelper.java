// Stand-in for the CSV module's table view (evrencoskun TableView ColumnSortHelper): remembers each column's sort state and shows it on the visible header.
package app.tableview.sort;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import app.select.SortableViewHolder;

import com.peldevio.cvs.widgets.tableview.layoutmanager.ColumnHeaderLayoutManager;

public class ColumnSortHelper {
    private final ColumnHeaderLayoutManager layoutManager;
    private final SparseArray<SortDirection> directions = new SparseArray<>();

    public ColumnSortHelper(ColumnHeaderLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public SortDirection getSortDirection(int column) {
        return directions.get(column, SortDirection.UNSORTED);
    }

    public void setSortDirection(int column, SortDirection direction) {
        directions.put(column, direction);
        RecyclerView.ViewHolder holder = layoutManager.getViewHolder(column);
        if (holder instanceof SortableViewHolder) {
            ((SortableViewHolder) holder).setSortMode(direction);
        }
    }
}
