// Stand-in for the CSV module's table view (evrencoskun TableView, repackaged as com.peldevio.cvs): the table contract its adapters and holders talk to.
package com.peldevio.cvs.widgets.tableview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.tableview.adapter.TableViewDelegate;
import app.tableview.handler.ScrollHandler;
import app.tableview.handler.SelectionHandler;
import app.tableview.sort.SortDirection;
import app.tableview2.TableCellListener;

import com.peldevio.cvs.widgets.tableview.layoutmanager.CellLayoutManager;
import com.peldevio.cvs.widgets.tableview.layoutmanager.ColumnHeaderLayoutManager;

/**
 * Unlike the library's ITableView, this contract declares no getters for the column-header and
 * row-header lists, so holders and handlers can reach only the cell list through it.
 */
public interface TableView2 {

    Context getContext();

    void addView(View child, ViewGroup.LayoutParams params);

    TableViewDelegate getAdapter();

    TableCellListener getTableViewListener();

    RecyclerView getCellRecyclerView();

    CellLayoutManager getCellLayoutManager();

    ColumnHeaderLayoutManager getColumnHeaderLayoutManager();

    SelectionHandler getSelectionHandler();

    ScrollHandler getScrollHandler();

    RecyclerView.ItemDecoration getHorizontalItemDecoration();

    RecyclerView.OnItemTouchListener getHorizontalRecyclerViewListener();

    boolean isIgnoreSelectionColors();

    int getSelectedColor();

    int getUnSelectedColor();

    boolean isSortable();

    boolean isShowSeparators();

    boolean hasFixedWidth();

    boolean isCellClickEnabled();

    boolean getReverseLayout();

    boolean getShowCornerView();

    int getGravity();

    void sortColumn(int column, SortDirection direction);

    void sortRowHeader(SortDirection direction);

    SortDirection getRowHeaderSortingStatus();
}
