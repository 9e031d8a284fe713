/*
 * Contract a list screen fulfils so RefreshListHelper can wire it; extending OnRefreshListener
 * lets the host receive swipes itself. requestData(true) reloads from the start, and false loads
 * the next page.
 */
package recyclerrefresh;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;


public interface RefreshListHost extends SwipeRefreshLayout.OnRefreshListener {

    RecyclerView getRecyclerView();

    String getEmptyTip();

    int getEmptyImage();

    boolean isLoadMoreEnabled();

    boolean isLoadMoreIfNotFullPage();

    void requestData(boolean refresh);

    BaseLoadMoreView createLoadMoreView();

    RecyclerView.LayoutManager createLayoutManager();

    SwipeRefreshLayout getRefreshLayout();

}
