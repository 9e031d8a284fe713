// Stand-in for the CSV module's table view (evrencoskun TableView CellRecyclerViewItemClickListener): a tap on a cell selects it and reports it to the table's listener with its column and row.
package app.tableview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tableview2.TableCellListener;

import com.peldevio.cvs.widgets.tableview.TableView2;

import ui.table.CellAdapter;
import ui.table.SyncRecyclerView;

public class CellClickListener implements RecyclerView.OnItemTouchListener {
    private final SyncRecyclerView recyclerView;
    private final TableView2 tableView;
    private final GestureDetector gestureDetector;

    public CellClickListener(SyncRecyclerView recyclerView, TableView2 tableView) {
        this.recyclerView = recyclerView;
        this.tableView = tableView;
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        if (gestureDetector.onTouchEvent(e)) {
            View child = view.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder holder = view.getChildViewHolder(child);
                int column = holder.getAdapterPosition();
                int row = ((CellAdapter) recyclerView.getAdapter()).getColumnOffset();
                if (!tableView.isIgnoreSelectionColors()) {
                    tableView.getSelectionHandler().setSelectedCellPositions(column, row);
                }
                TableCellListener listener = tableView.getTableViewListener();
                if (listener != null) {
                    listener.onCellClicked(holder, column, row);
                }
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
