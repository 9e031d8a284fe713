// Stand-in for the CSV module's table view (evrencoskun TableView ColumnHeaderLayoutManager): lays out the column headers and keeps each column's width, which the cell rows follow.
package com.peldevio.cvs.widgets.tableview.layoutmanager;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ColumnHeaderLayoutManager extends LinearLayoutManager {
    private final SparseIntArray columnWidths = new SparseIntArray();
    private final RecyclerView recyclerView;
    private final Runnable onWidened;

    /** onWidened runs (posted) when a column got wider, so the header and the rows lay out again. */
    public ColumnHeaderLayoutManager(Context context, RecyclerView recyclerView, Runnable onWidened) {
        super(context, HORIZONTAL, false);
        this.recyclerView = recyclerView;
        this.onWidened = onWidened;
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        super.measureChildWithMargins(child, widthUsed, heightUsed);
        fitWidth(child, getPosition(child));
    }

    /** Widens the column to the child, or stretches the child to the column's width. */
    public void fitWidth(View child, int column) {
        int width = child.getMeasuredWidth();
        int columnWidth = columnWidths.get(column, 0);
        if (width > columnWidth) {
            columnWidths.put(column, width);
            recyclerView.removeCallbacks(onWidened);
            recyclerView.post(onWidened);
        } else if (width < columnWidth) {
            child.measure(View.MeasureSpec.makeMeasureSpec(columnWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
        }
    }

    public RecyclerView.ViewHolder getViewHolder(int column) {
        View view = findViewByPosition(column);
        return view == null ? null : recyclerView.getChildViewHolder(view);
    }

    public void resetColumnHeaderLayout() {
        columnWidths.clear();
    }
}
