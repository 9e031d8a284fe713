/*
 * Contract for supplying the table's views: a view type for each row header, column header or cell
 * position, then create and bind methods for each of those three areas, plus the corner view.
 * TableViewDelegate implements only getTableView and passes itself to the column-header and
 * row-header adapters.
 */
package app.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.select.SelectableViewHolder;

import com.peldevio.cvs.widgets.tableview.TableView2;

public interface TableViewAdapter {

    // corner view
    View createCornerView(ViewGroup parent);

    // 列头
    int getRowHeaderItemViewType(int rowPosition);

    int getCellItemViewType(int columnPosition);

    SelectableViewHolder createColumnHeaderViewHolder(ViewGroup parent, int viewType);

    void bindColumnHeaderViewHolder(SelectableViewHolder holder, Object data, int column);

    // 行头
    SelectableViewHolder createRowHeaderViewHolder(ViewGroup parent, int viewType);

    void bindRowHeaderViewHolder(SelectableViewHolder holder, Object data, int row);

    // 数据单元
    SelectableViewHolder createCellViewHolder(ViewGroup parent, int viewType);

    void bindCellViewHolder(SelectableViewHolder holder, Object data, int row, int column);

    TableView2 getTableView();

    int getColumnHeaderItemViewType(int columnPosition);
}
