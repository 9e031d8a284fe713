// Stand-in for the CSV module's table view (evrencoskun TableView ScrollHandler): the column header's horizontal position, which newly shown rows take over.
package app.tableview.handler;

import android.view.View;

import com.peldevio.cvs.widgets.tableview.TableView2;
import com.peldevio.cvs.widgets.tableview.layoutmanager.ColumnHeaderLayoutManager;

public class ScrollHandler {
    private final TableView2 tableView;

    public ScrollHandler(TableView2 tableView) {
        this.tableView = tableView;
    }

    public int getScrollPosition() {
        return Math.max(0, tableView.getColumnHeaderLayoutManager().findFirstVisibleItemPosition());
    }

    public int getScrollOffset() {
        ColumnHeaderLayoutManager layoutManager = tableView.getColumnHeaderLayoutManager();
        View first = layoutManager.findViewByPosition(getScrollPosition());
        return first == null ? 0 : layoutManager.getDecoratedLeft(first);
    }
}
