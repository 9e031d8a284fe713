// Stand-in for the CSV module's table view (evrencoskun TableView CellRecyclerView): a RecyclerView that counts how far it was scrolled sideways.
package ui.table;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class SyncRecyclerView extends RecyclerView {
    private int scrolledX;

    public SyncRecyclerView(Context context) {
        super(context);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        scrolledX += dx;
        super.onScrolled(dx, dy);
    }

    public int getScrolledX() {
        return scrolledX;
    }

    /** A recycled row starts again from its first cell. */
    public void onRowRecycled() {
        scrolledX = 0;
    }
}
