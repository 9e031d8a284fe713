package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView scroll listener base that adds one abstract callback receiving a visible item
 * count.
 */
public abstract class PositionScrollListener extends RecyclerView.OnScrollListener {

    public abstract void onPositionChanged(int visibleItemCount);
}
