// Stand-in for the CSV module's table view (evrencoskun TableView CellLayoutManager): lays out the rows of cells one under the other.
package com.peldevio.cvs.widgets.tableview.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CellLayoutManager extends LinearLayoutManager {

    public CellLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    /** The rows measure their cells again on the next layout. */
    public void resetCellLayout() {
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row != null) {
                row.forceLayout();
            }
        }
        requestLayout();
    }
}
