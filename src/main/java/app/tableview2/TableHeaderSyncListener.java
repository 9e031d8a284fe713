/*
 * Layout-change listener that keeps the column header and cell RecyclerViews of a TableView2
 * matching in width. It takes both views and the cell layout manager from the table once, in the
 * constructor. On each horizontal size change of the view it is attached to, it remeasures the
 * cells when the header is wider, or lets the header wrap its content when the cells are wider.
 */
package app.tableview2;

import android.view.View;
import android.view.ViewGroup;

import com.peldevio.cvs.widgets.tableview.TableView2;
import com.peldevio.cvs.widgets.tableview.layoutmanager.CellLayoutManager;

import ui.table.SyncRecyclerView;

/**
 * 保持列表头部和单元部分宽度对齐
 */
public class TableHeaderSyncListener implements View.OnLayoutChangeListener {
    public final CellLayoutManager cellLayoutManager;
    public final SyncRecyclerView cellRecyclerView;
    public final SyncRecyclerView columnHeaderRecyclerView;

    public TableHeaderSyncListener(TableView2 tableView) {
        this.cellRecyclerView = tableView.getCellRecyclerView();
        this.columnHeaderRecyclerView = tableView.getColumnHeaderRecyclerView();
        this.cellLayoutManager = tableView.getCellLayoutManager();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Views that are not shown are skipped, and so are changes in height only.
        if (v.isShown()) {
            // Get change value according to X axis.
            int changedValue = (right - left) - (oldRight - oldLeft);

            // Did it change according to X axis?
            if (changedValue != 0) {
                // Is the column header wider than the cell area?
                if (columnHeaderRecyclerView.getWidth() > cellRecyclerView.getWidth()) {
                    cellLayoutManager.remeasureCells();
                }
                else if (cellRecyclerView.getWidth() > columnHeaderRecyclerView.getWidth()) {
                    // Equal widths change nothing. WRAP_CONTENT followed by requestLayout lets the
                    // header size to its content on the next layout pass.
                    columnHeaderRecyclerView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    columnHeaderRecyclerView.requestLayout();
                }
            }
        }
    }
}
