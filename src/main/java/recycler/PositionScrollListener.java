package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses must implement onPositionChanged, which receives a visible item count.
 */
public abstract class PositionScrollListener implements RecyclerView.t_2 {

    public abstract void onPositionChanged(int visibleItemCount);
}
