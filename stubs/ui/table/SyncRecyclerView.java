// Stand-in for the CSV module's table view (evrencoskun TableView CellRecyclerView): the RecyclerView of one row of cells (and of the headers and rows lists).
package ui.table;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class SyncRecyclerView extends RecyclerView {

    public SyncRecyclerView(Context context) {
        super(context);
    }

    /** A recycled row starts again from its first cell; attaching it lines it up with the header. */
    public void onRowRecycled() {
        scrollToPosition(0);
    }
}
