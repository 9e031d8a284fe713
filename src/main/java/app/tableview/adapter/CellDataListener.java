/*
 * Receives TableViewDelegate's change notifications; only column-header updates have a default,
 * empty handler.
 */
package app.tableview.adapter;

import java.util.List;

public abstract class CellDataListener {

    public void onColumnHeaderChanged(List columnHeader) {}

    public abstract void onRowHeaderChanged(List rowHeader);

    public abstract void onCellDataChanged(List mCellData);
}
