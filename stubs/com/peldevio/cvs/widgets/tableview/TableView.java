// Stand-in for the CSV module's table view (evrencoskun TableView, repackaged as com.peldevio.cvs): a frame holding the column headers, the row headers and the rows of cells, scrolled together and sortable.
package com.peldevio.cvs.widgets.tableview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.source.ContentSource;
import app.tableview.adapter.TableViewDelegate;
import app.tableview.handler.ScrollHandler;
import app.tableview.handler.SelectionHandler;
import app.tableview.sort.SortDirection;
import app.tableview2.TableCellListener;

import com.peldevio.cvs.R;
import com.peldevio.cvs.widgets.tableview.layoutmanager.CellLayoutManager;
import com.peldevio.cvs.widgets.tableview.layoutmanager.ColumnHeaderLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ui.table.SyncRecyclerView;

public class TableView extends FrameLayout implements TableView2 {
    private final SyncRecyclerView columnHeaderRecyclerView;
    private final SyncRecyclerView rowHeaderRecyclerView;
    private final SyncRecyclerView cellRecyclerView;
    private final ColumnHeaderLayoutManager columnHeaderLayoutManager;
    private final CellLayoutManager cellLayoutManager;
    private final SelectionHandler selectionHandler = new SelectionHandler(this);
    private final ScrollHandler scrollHandler = new ScrollHandler(this);
    private final HorizontalScrollSync horizontalListener = new HorizontalScrollSync();
    private final Divider verticalLines;
    private final int rowHeaderWidth;
    private final int columnHeaderHeight;
    private TableViewDelegate adapter;
    private TableCellListener tableViewListener;
    private boolean sortable;

    /**
     * Unlike the library's TableView, which reads the row header width, column header height,
     * colours, separators and other options from the layout's attributes, this stub passes attrs
     * only to the frame and always takes the default dimensions and separator colour from
     * resources.
     */
    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeaderWidth = getResources().getDimensionPixelSize(R.dimen.default_row_header_width);
        columnHeaderHeight = getResources().getDimensionPixelSize(R.dimen.default_column_header_height);
        int separatorColor = getResources().getColor(R.color.table_view_default_separator_color);
        verticalLines = new Divider(RecyclerView.HORIZONTAL, separatorColor);

        columnHeaderRecyclerView = new SyncRecyclerView(context);
        columnHeaderRecyclerView.setId(R.id.ColumnHeaderRecyclerView);
        columnHeaderLayoutManager = new ColumnHeaderLayoutManager(context, columnHeaderRecyclerView, this::relayoutColumns);
        columnHeaderRecyclerView.setLayoutManager(columnHeaderLayoutManager);
        columnHeaderRecyclerView.addItemDecoration(verticalLines);
        columnHeaderRecyclerView.addOnItemTouchListener(horizontalListener);
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, columnHeaderHeight, Gravity.TOP | Gravity.LEFT);
        headerParams.leftMargin = rowHeaderWidth;
        addView(columnHeaderRecyclerView, headerParams);

        rowHeaderRecyclerView = new SyncRecyclerView(context);
        rowHeaderRecyclerView.setId(R.id.RowHeaderRecyclerView);
        rowHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rowHeaderRecyclerView.addItemDecoration(new Divider(RecyclerView.VERTICAL, separatorColor));
        LayoutParams rowHeaderParams = new LayoutParams(rowHeaderWidth, LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.LEFT);
        rowHeaderParams.topMargin = columnHeaderHeight;
        addView(rowHeaderRecyclerView, rowHeaderParams);

        cellRecyclerView = new SyncRecyclerView(context);
        cellRecyclerView.setId(R.id.CellRecyclerView);
        cellLayoutManager = new CellLayoutManager(context);
        cellRecyclerView.setLayoutManager(cellLayoutManager);
        cellRecyclerView.addItemDecoration(new Divider(RecyclerView.VERTICAL, separatorColor));
        LayoutParams cellParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.LEFT);
        cellParams.leftMargin = rowHeaderWidth;
        cellParams.topMargin = columnHeaderHeight;
        addView(cellRecyclerView, cellParams);

        // Row headers and rows scroll up and down together.
        VerticalScrollSync verticalSync = new VerticalScrollSync();
        rowHeaderRecyclerView.addOnScrollListener(verticalSync);
        cellRecyclerView.addOnScrollListener(verticalSync);
    }

    public void setAdapter(TableViewDelegate tableAdapter) {
        if (tableAdapter == null) {
            return;
        }
        adapter = tableAdapter;
        adapter.setCellWidth(rowHeaderWidth);
        adapter.setCellHeight(columnHeaderHeight);
        adapter.setTableView(this);
        columnHeaderRecyclerView.setAdapter(adapter.getColumnHeaderAdapter());
        rowHeaderRecyclerView.setAdapter(adapter.getRowHeaderAdapter());
        cellRecyclerView.setAdapter(adapter.getCellAdapter());
    }

    public void setTableViewListener(TableCellListener listener) {
        tableViewListener = listener;
    }

    @Override
    public TableViewDelegate getAdapter() {
        return adapter;
    }

    @Override
    public TableCellListener getTableViewListener() {
        return tableViewListener;
    }

    @Override
    public RecyclerView getCellRecyclerView() {
        return cellRecyclerView;
    }

    @Override
    public CellLayoutManager getCellLayoutManager() {
        return cellLayoutManager;
    }

    @Override
    public ColumnHeaderLayoutManager getColumnHeaderLayoutManager() {
        return columnHeaderLayoutManager;
    }

    @Override
    public SelectionHandler getSelectionHandler() {
        return selectionHandler;
    }

    @Override
    public ScrollHandler getScrollHandler() {
        return scrollHandler;
    }

    @Override
    public RecyclerView.ItemDecoration getHorizontalItemDecoration() {
        return verticalLines;
    }

    @Override
    public RecyclerView.OnItemTouchListener getHorizontalRecyclerViewListener() {
        return horizontalListener;
    }

    /**
     * This getter and the fixed-value ones after it (colours aside from the selected one,
     * separators, fixed width, cell clicks, reverse layout, corner view, gravity) return constants
     * in this stub, whereas the library's TableView lets each be set through layout attributes or
     * setters.
     */
    @Override
    public boolean isIgnoreSelectionColors() {
        return false;
    }

    @Override
    public int getSelectedColor() {
        return getResources().getColor(R.color.table_view_default_selected_background_color);
    }

    @Override
    public int getUnSelectedColor() {
        return Color.WHITE;
    }

    /** A table becomes sortable with its first sort. */
    @Override
    public boolean isSortable() {
        return sortable;
    }

    @Override
    public boolean isShowSeparators() {
        return true;
    }

    @Override
    public boolean hasFixedWidth() {
        return false;
    }

    @Override
    public boolean isCellClickEnabled() {
        return true;
    }

    @Override
    public boolean getReverseLayout() {
        return false;
    }

    @Override
    public boolean getShowCornerView() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP | Gravity.LEFT;
    }

    /** Orders the rows (and their row headers) by the cells of one column. */
    @Override
    public void sortColumn(int column, SortDirection direction) {
        sortable = true;
        sortRows(direction, row -> {
            List cells = (List) adapter.cellData.get(row);
            return column < cells.size() ? cells.get(column) : null;
        });
        adapter.getColumnHeaderAdapter().getColumnHeaderHelper().setSortDirection(column, direction);
    }

    /** Orders the rows by their row headers. */
    @Override
    public void sortRowHeader(SortDirection direction) {
        sortable = true;
        sortRows(direction, row -> row < adapter.rowHeaders.size() ? adapter.rowHeaders.get(row) : null);
        adapter.getRowHeaderAdapter().getHelper().setSortDirection(direction);
    }

    @Override
    public SortDirection getRowHeaderSortingStatus() {
        return adapter == null ? SortDirection.UNSORTED : adapter.getRowHeaderAdapter().getHelper().getSortDirection();
    }

    private interface RowKey {
        Object of(int row);
    }

    /** Sorts by the key's content; unsorted restores the order of the items' ids. */
    private void sortRows(SortDirection direction, RowKey key) {
        if (adapter == null || adapter.cellData == null) {
            return;
        }
        List cells = adapter.cellData;
        List rowHeaders = adapter.rowHeaders;
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < cells.size(); i++) {
            order.add(i);
        }
        Comparator<Integer> comparator = (a, b) -> compare(sortValue(key.of(a), direction), sortValue(key.of(b), direction));
        Collections.sort(order, direction == SortDirection.DESCENDING ? comparator.reversed() : comparator);
        List sortedCells = new ArrayList();
        List sortedRowHeaders = new ArrayList();
        boolean headersFollow = rowHeaders != null && rowHeaders.size() == cells.size();
        for (int i : order) {
            sortedCells.add(cells.get(i));
            if (headersFollow) {
                sortedRowHeaders.add(rowHeaders.get(i));
            }
        }
        if (headersFollow) {
            adapter.setRowHeaders(sortedRowHeaders);
        }
        adapter.setCellData(sortedCells);
    }

    private static Object sortValue(Object item, SortDirection direction) {
        if (!(item instanceof ContentSource)) {
            return null;
        }
        ContentSource source = (ContentSource) item;
        return direction == SortDirection.UNSORTED ? source.getId() : source.getContent();
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    /** A column got wider: the header and every row measure their cells again. */
    private void relayoutColumns() {
        columnHeaderRecyclerView.requestLayout();
        for (int i = 0; i < cellRecyclerView.getChildCount(); i++) {
            cellRecyclerView.getChildAt(i).requestLayout();
        }
    }

    /** The row the finger is on drives the sideways scroll of the header and the other rows. */
    private class HorizontalScrollSync extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
        private RecyclerView driver;

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (driver != null) {
                    driver.removeOnScrollListener(this);
                }
                driver = view;
                view.addOnScrollListener(this);
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (view != driver || dx == 0) {
                return;
            }
            if (view != columnHeaderRecyclerView) {
                columnHeaderRecyclerView.scrollBy(dx, 0);
            }
            for (int i = 0; i < cellRecyclerView.getChildCount(); i++) {
                View row = cellRecyclerView.getChildAt(i);
                if (row != view) {
                    row.scrollBy(dx, 0);
                }
            }
        }
    }

    private class VerticalScrollSync extends RecyclerView.OnScrollListener {
        private boolean syncing;

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (syncing || dy == 0) {
                return;
            }
            syncing = true;
            (view == cellRecyclerView ? rowHeaderRecyclerView : cellRecyclerView).scrollBy(0, dy);
            syncing = false;
        }
    }

    /** One-pixel separator lines between the items of a list. */
    private static class Divider extends RecyclerView.ItemDecoration {
        private final int orientation;
        private final Paint paint = new Paint();

        Divider(int orientation, int color) {
            this.orientation = orientation;
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (orientation == RecyclerView.HORIZONTAL) {
                outRect.set(0, 0, 1, 0);
            } else {
                outRect.set(0, 0, 0, 1);
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (orientation == RecyclerView.HORIZONTAL) {
                    canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
                } else {
                    canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
                }
            }
        }
    }
}
