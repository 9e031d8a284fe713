/*
 * Abstract RecyclerView adapter base that keeps its own copy of the item list and returns null for
 * out-of-range lookups. It reports a single view type, 1, unless a subclass overrides it.
 */
package ui.table;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List items;


    /**
     * A null list becomes an empty one without notifying. Otherwise setItems copies the list and
     * calls notifyDataSetChanged during construction.
     */
    public BaseListAdapter(Context context, List items) {
        this.context = context;
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            setItems(items);
        }
    }


    /**
     * Out-of-range positions return null instead of throwing: with 3 items, positions -1 and 3
     * both give null.
     */
    public Object getItem(int position) {
        if (items.isEmpty() || position < 0 || position >= items.size()) return null;
        return items.get(position);
    }


    /**
     * Returns the internal list, not a copy, so changes made through it trigger no notify.
     */
    public List getItems() {
        return items;
    }


    /**
     * Copies the caller's list, so later changes to that list are not seen; a null argument throws
     * NullPointerException.
     */
    public void setItems(List items) {
        this.items = new ArrayList(items);
        notifyDataSetChanged();
    }

    /**
     * Makes the same copy as setItems, but lets the caller skip the notify and send it later.
     */
    public void setItemsOptionalNotify(List items, boolean notify) {
        this.items = new ArrayList<>(items);
        if (notify) notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
