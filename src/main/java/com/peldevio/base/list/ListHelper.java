package com.peldevio.base.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.peldevio.common.utils.AppContext;

/**
 * The defaults that BaseListActivity and BaseListFragment delegate to. Paging starts at page 1,
 * as requestPage counts it; the adapter's load-more module is the one of BRVAH, so the adapter
 * implements LoadMoreModule.
 */
public abstract class ListHelper {

    public static int getFirstPageIndex(BaseList host) {
        return 1;
    }

    /**
     * Load-more asks the host for the next page.
     */
    public static OnLoadMoreListener getLoadMoreListener(BaseList host) {
        return () -> host.requestPage(false);
    }

    public static String getPageTag(BaseList host) {
        return host.getClass().getSimpleName();
    }

    public static RecyclerView.LayoutManager getLayoutManager(BaseList host) {
        return new LinearLayoutManager(AppContext.getContext());
    }

    /**
     * Does nothing without a RecyclerView. Pull-to-refresh reaches the host's onRefresh; a null
     * adapter leaves the list unbound.
     */
    public static void bindAdapter(BaseList host, BaseQuickAdapter adapter) {
        RecyclerView recyclerView = host.getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        SwipeRefreshLayout refreshLayout = host.getSwipeRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(host);
        }
        if (adapter != null) {
            recyclerView.setLayoutManager(host.getLayoutManager2());
            recyclerView.setAdapter(adapter);
            adapter.getLoadMoreModule().setOnLoadMoreListener(host.getLoadMoreListener());
        }
    }

    public static void showLoadMoreEnd(BaseListFragment host) {
        if (host.adapter != null) {
            host.adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    public static void showLoadMoreFailed(BaseListFragment host) {
        if (host.adapter != null) {
            host.adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Takes the load-more row out of the list until the data is next replaced.
     */
    public static void hideLoadMore(BaseListFragment host) {
        if (host.adapter != null) {
            host.adapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    public static View getEmptyView(BaseListFragment host) {
        return new RvEmptyView(AppContext.getContext());
    }

    public static int getPageSize(BaseListFragment host) {
        return 20;
    }
}
