package recyclerrefresh;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Contract that RefreshListHelper reads. It extends OnRefreshListener so the host itself can be
 * registered on the refresh layout.
 */
public interface RefreshListHost extends SwipeRefreshLayout.OnRefreshListener {

    RecyclerView getRecyclerView();

    String getEmptyTip();

    int getEmptyImage();

    boolean isLoadMoreEnabled();

    boolean isLoadMoreIfNotFullPage();

    /**
     * A true value starts over from the first page; false loads the next page.
     */
    void requestData(boolean refresh);

    g3.b_2 createLoadMoreView();

    RecyclerView.LayoutManager createLayoutManager();

    SwipeRefreshLayout getRefreshLayout();

}
