/*
 * Adapts the row header items given at construction, delegating view types, creation and binding
 * to the TableViewAdapter. On attach, each header gets its saved row selection state and, unless
 * selection colors are ignored, the matching background. A RowSortHelper is created lazily on
 * request.
 */
package ui.table;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.select.SelectableViewHolder;
import app.tableview.adapter.TableViewAdapter;
import app.tableview.sort.RowSortHelper;

import com.peldevio.cvs.widgets.tableview.TableView2;

import java.util.List;

/**
 * Row Header Adapter
 **/
public class RowHeaderAdapter extends BaseListAdapter {
    public final TableViewAdapter cellFactory;
    public final TableView2 tableView;
    /**
     * Null until getHelper first runs.
     */
    public RowSortHelper helper;


    public RowHeaderAdapter(Context context, List rowHeaderItemModels, TableViewAdapter tableViewAdapter) {
        super(context, rowHeaderItemModels);
        this.cellFactory = tableViewAdapter;
        this.tableView = cellFactory.getTableView();
    }


    /**
     * Created without arguments on the first call and reused afterwards.
     */
    public RowSortHelper getHelper() {
        if (helper == null) {
            helper = new RowSortHelper();
        }
        return helper;
    }

    /**
     * columnPosition here is the row header's position. getItem yields null when it is out of
     * range, and the factory receives that null.
     */
    public void bindFooterCell(SelectableViewHolder selectableViewHolder, int columnPosition) {
        cellFactory.bindRowHeaderViewHolder(selectableViewHolder, getItem(columnPosition), columnPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from getRowHeaderItemViewType, so holders are reused only between
        // positions returning equal values.
        return cellFactory.getRowHeaderItemViewType(position);
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return cellFactory.createRowHeaderViewHolder(parent, viewType);
    }

    /**
     * Selection is read by the holder's adapter position. The background changes only when
     * selection colors are not ignored, while setSelectState always runs.
     */
    public void attachFooterCell(SelectableViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Get the saved selection state.
        SelectableViewHolder.SelectState selectionState = tableView.getSelectionHandler().getRowSelectionState(holder.getAdapterPosition());
        if (!tableView.isIgnoreSelectionColors()) {
            // Color the row header background
            tableView.getSelectionHandler().changeRowHeaderColor(holder, selectionState);
        }
        // Set the current selection state
        holder.setSelectState(selectionState);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is assumed to be a SelectableViewHolder, as produced by onCreateViewHolder.
        bindFooterCell((SelectableViewHolder) holder, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachFooterCell((SelectableViewHolder) holder);
    }
}
