// Stand-in for the CSV module's table view (evrencoskun TableView ColumnLayoutManager): lays out one row of cells, each as wide as its column.
package com.peldevio.cvs.widgets.tableview.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldevio.cvs.widgets.tableview.TableView2;

public class ColumnLayoutManager extends LinearLayoutManager {
    private final TableView2 tableView;

    public ColumnLayoutManager(Context context, TableView2 tableView) {
        super(context, HORIZONTAL, false);
        this.tableView = tableView;
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        super.measureChildWithMargins(child, widthUsed, heightUsed);
        tableView.getColumnHeaderLayoutManager().fitWidth(child, getPosition(child));
    }
}
