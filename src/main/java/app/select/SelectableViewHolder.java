/*
 * Base row holder that tracks a three-way select state and mirrors it onto the row view's selected
 * flag.
 */
package app.select;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectableViewHolder extends RecyclerView.ViewHolder {

    public enum SelectState {

        SELECTED, UNSELECTED, SHADOWED;

        public static SelectState[] allStates() {
            // Returns a fresh array on each call, in declaration order.
            return new SelectState[]{SELECTED, UNSELECTED, SHADOWED};
        }
    }

    public SelectState selectState;

    public SelectableViewHolder(@NonNull View itemView) {
        super(itemView);
        selectState = SelectState.UNSELECTED;
    }

    /**
     * False by default; subclasses override it to opt in.
     */
    public boolean isCheckable() {
        return false;
    }

    public void setBgColor(int color) {
        itemView.setBackgroundColor(color);
    }

    /**
     * SHADOWED stores the state but leaves the view's selected flag as it was.
     */
    public void setSelectState(SelectState state) {
        selectState = state;
        if (selectState == SelectState.SELECTED) {
            itemView.setSelected(true);
        } else if (selectState == SelectState.UNSELECTED) {
            itemView.setSelected(false);
        }
    }

    public void clearState(){

    }

}
