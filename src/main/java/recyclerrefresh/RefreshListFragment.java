/*
 * Base fragment for paged, pull-to-refresh lists. In onViewCreated it creates the adapter and
 * wires it through RefreshListHelper, to which most host methods delegate. requestData only
 * updates paging state. The loaded page then goes to showPageData, which replaces or appends data
 * and sets the load-more state; a failed load-more goes to onLoadMoreFailed instead. Subclasses
 * supply createAdapter, getRecyclerView and getRefreshLayout.
 */
package recyclerrefresh;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseFragment;

import com.peldevio.common.utils.CollectionUtils;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;


public abstract class RefreshListFragment<Adapter extends BaseQuickAdapter> extends BaseFragment implements RefreshListHost {

    public Adapter adapter;
    /**
     * True when the reload came from refresh() and false when it came from a swipe.
     */
    public boolean isNewQuery= true;
    /**
     * One-based page to load: 1 on refresh, then 2, 3 and so on for each load-more.
     */
    public int pageIndex;
    /**
     * Counts requestData calls and is reset to 0 when the view is destroyed.
     */
    public int requestCount;

    public int getPageSize() {
        return RefreshListHelper.getPageSize(this);
    }

    @Override
    public String getEmptyTip() {
        return RefreshListHelper.getEmptyTip(this);
    }

    @Override
    public int getEmptyImage() {
        return RefreshListHelper.getEmptyImage(this);
    }

    @Override
    public boolean isLoadMoreIfNotFullPage() {
        return RefreshListHelper.isLoadMoreIfNotFullPage(this);
    }

    public View createEmptyView() {
        return RefreshListHelper.createEmptyView(this);
    }

    @Override
    public BaseLoadMoreView createLoadMoreView() {
        return RefreshListHelper.createLoadMoreView(this);
    }

    public abstract Adapter createAdapter();

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return RefreshListHelper.createLayoutManager(this);
    }

    /**
     * 刷新时重置页码为 1，加载更多时页码加一。
     */
    @Override
    public void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;

        requestCount++;

        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;

        }

    }

    public void bindAdapter(Adapter adapter) {
        RefreshListHelper.bindAdapter(this, adapter);
    }

    public boolean isAdapterEmpty() {
        if (adapter == null) {
            return true;
        }

        return adapter.getData().size() == 0;
    }

    /**
     * Set by requestData and read by showPageData, so requestData must run before its page is
     * shown; otherwise data is appended instead of replacing the list, or the reverse.
     */
    public boolean isRefresh = true;

    @Override
    public boolean isLoadMoreEnabled() {
        return RefreshListHelper.isLoadMoreEnabled(this);
    }

    public void refresh() {
        isNewQuery = true;
        if (getRecyclerView() != null) {
            getRecyclerView().scrollToPosition(0);
        }

        requestData(true);
    }

    /**
     * 下拉刷新的回调方法
     */
    @Override
    public void onRefresh() {
        isNewQuery = false;
        requestData(true);
    }

    public void stopRefreshing() {
        RefreshListHelper.stopRefreshing(this);
    }

    public void startRefreshing() {
        RefreshListHelper.startRefreshing(this);
    }

    public void onLoadMoreFailed() {
        RefreshListHelper.onLoadMoreFailed(this);
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
        // Undoes the increment from requestData(false), so a retry asks for the same page: page 2
        // fails, the index falls back to 1, and the retry asks for 2 again.
        pageIndex -= 1;
    }

    public void showPageData(List newData) {
        showPageData(newData, 0);
    }

    public void showPageData(List newData, int prevDataCount) {
        if (adapter == null) {
            return;
        }

        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();

        if (isRefresh) {
            adapter.setList(newData);
            // An empty first page shows the empty view and leaves the load-more state untouched.
            if (CollectionUtils.isEmpty(newData)) {
                adapter.setEmptyView(createEmptyView());
            } else {
                loadMoreModule.loadMoreComplete();
            }
        } else {
            if (newData != null && newData.size() > 0) {
                adapter.addData(newData);
            }

            if (newData != null) {
                // For example, 25 items with prevDataCount 10 count as 15, which meets the default
                // size of 10, so loading continues; 7 items would end it.
                final int pageSize = newData.size() - prevDataCount;
                if (pageSize >= getPageSize()) {
                    loadMoreModule.loadMoreComplete();
                } else {
                    loadMoreModule.loadMoreEnd();
                }
            } else {
                loadMoreModule.loadMoreEnd();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requestCount = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = createAdapter();
        // bindAdapter does nothing when getRecyclerView returns null, so the view must be
        // reachable by this point.
        bindAdapter(adapter);
    }


}
