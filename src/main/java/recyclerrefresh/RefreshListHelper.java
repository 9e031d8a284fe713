/*
 * Static defaults and wiring shared by RefreshListHost implementations, which forward to these
 * methods and may override any of them. bindAdapter connects a host's RecyclerView,
 * SwipeRefreshLayout and adapter. After that, load-more calls host.requestData(false) and a swipe
 * calls host.onRefresh. Each refresh-layout call checks for a null layout first.
 */
package recyclerrefresh;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldevio.base.list.RvEmptyView;
import com.peldevio.common.utils.AppContext;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;


public abstract class RefreshListHelper {

    public static String getEmptyTip(RefreshListHost host){
        return AppContext.getContext().getResources().getString(R.string.def_empty_data);
    }

    public static int getEmptyImage(RefreshListHost host){
        return R.drawable.ic_rv_empty;
    }

    public static int getPageSize(RefreshListHost host) {
        // Fixed at 10 whatever the host; RefreshListFragment.showPageData treats a shorter page as
        // the last one.
        return 10;
    }

    public static boolean isLoadMoreIfNotFullPage(RefreshListHost host) {
        return false;
    }

    public static boolean isLoadMoreEnabled(RefreshListHost host) {
        return true;
    }

    public static View createEmptyView(RefreshListHost host) {
        RvEmptyView view = new RvEmptyView(AppContext.getContext());
        // Read through the host so an overridden tip and image reach the view.
        view.setImg(host.getEmptyImage());
        view.setTip(host.getEmptyTip());
        return view;
    }

    public static void startRefreshing(RefreshListHost host) {
        if (host.getRefreshLayout() != null) {
            host.getRefreshLayout().setRefreshing(true);
        }
    }

    /**
     * Has the same effect as stopRefreshing: it only hides the refresh spinner.
     */
    public static void onLoadMoreFailed(RefreshListHost host) {
        if (host.getRefreshLayout() != null) {
            host.getRefreshLayout().setRefreshing(false);
        }
    }

    public static void stopRefreshing(RefreshListHost host) {
        if (host.getRefreshLayout() != null) {
            host.getRefreshLayout().setRefreshing(false);
        }
    }

    public static RecyclerView.LayoutManager createLayoutManager(RefreshListHost host) {
        // Vertical list by default; hosts override createLayoutManager for other layouts.
        return new LinearLayoutManager(AppContext.getContext());
    }

    public static BaseLoadMoreView createLoadMoreView(RefreshListHost host) {
        return new LoadMoreLoadingView();
    }

    public static void bindAdapter(RefreshListHost host, BaseQuickAdapter adapter) {
        final RecyclerView recyclerView = host.getRecyclerView();
        // Without a RecyclerView nothing is wired, not even the refresh layout.
        if (recyclerView == null) {
            return;
        }

        SwipeRefreshLayout refreshLayout = host.getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(AppContext.getContext(), R.color._common_base));
            refreshLayout.setOnRefreshListener(host);
        }

        if (adapter != null) {
            recyclerView.setLayoutManager(host.createLayoutManager());
            recyclerView.setAdapter(adapter);

            adapter.setAnimationEnable(true);

            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
            loadMoreModule.setEnableLoadMore(host.isLoadMoreEnabled());
            // With auto load-more, the next page is requested when the list reaches its end,
            // without a tap on the footer.
            loadMoreModule.setAutoLoadMore(true);
            // Off by default, so a first page shorter than the screen does not trigger load-more
            // by itself.
            loadMoreModule.setEnableLoadMoreIfNotFullPage(host.isLoadMoreIfNotFullPage());
            loadMoreModule.setLoadMoreView(host.createLoadMoreView());
            loadMoreModule.setOnLoadMoreListener(() -> host.requestData(false));
        }
    }
}
