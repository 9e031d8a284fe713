/*
 * Selectable row holder that also carries a sort direction, starting at UNSORTED, with a getter
 * and a setter.
 */
package app.select;

import android.view.View;

import androidx.annotation.NonNull;

import app.tableview.sort.SortDirection;

public abstract class SortableViewHolder extends SelectableViewHolder {

    public SortDirection sortMode;

    public SortableViewHolder(@NonNull View itemView) {
        super(itemView);
        this.sortMode = SortDirection.UNSORTED;
    }

    public SortDirection getSortMode() {
        return sortMode;
    }

    public void setSortMode(SortDirection sortMode) {
        // Only stores the value; no view is updated here.
        this.sortMode = sortMode;
    }
}
