// Stand-in for BRVAH (com.github.CymChad:BaseRecyclerViewAdapterHelper 3.x): the adapter's load-more row; asks for the next page when the row is bound and shows complete/end/fail.
package com.chad.library.adapter.base.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {
    private final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mNextLoadEnable = true;
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    private boolean isLoadEndMoreGone = false;
    private BaseLoadMoreView loadMoreView = new SimpleLoadMoreView();
    private boolean isEnableLoadMore = false;
    private boolean isAutoLoadMore = true;
    private boolean isEnableLoadMoreIfNotFullPage = true;
    /**
     * Fixed at 1 in this stub, which has no setter; the library lets callers raise it so loading
     * starts earlier.
     */
    private int preLoadNumber = 1;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setLoadMoreView(BaseLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setEnableLoadMore(boolean value) {
        boolean oldHasLoadMore = hasLoadMoreView();
        isEnableLoadMore = value;
        boolean newHasLoadMore = hasLoadMoreView();
        if (oldHasLoadMore) {
            if (!newHasLoadMore) {
                baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newHasLoadMore) {
            loadMoreStatus = LoadMoreStatus.Complete;
            baseQuickAdapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        isAutoLoadMore = autoLoadMore;
    }

    public void setEnableLoadMoreIfNotFullPage(boolean value) {
        isEnableLoadMoreIfNotFullPage = value;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        setEnableLoadMore(true);
    }

    public boolean hasLoadMoreView() {
        if (mLoadMoreListener == null || !isEnableLoadMore) {
            return false;
        }
        if (loadMoreStatus == LoadMoreStatus.End && isLoadEndMoreGone) {
            return false;
        }
        return !baseQuickAdapter.getData().isEmpty();
    }

    public int getLoadMoreViewPosition() {
        if (baseQuickAdapter.hasEmptyView()) {
            return -1;
        }
        return baseQuickAdapter.getHeaderLayoutCount() + baseQuickAdapter.getData().size()
                + baseQuickAdapter.getFooterLayoutCount();
    }

    /** Called by the adapter for each bound position. */
    public void autoLoadMore(int position) {
        if (!isAutoLoadMore || !hasLoadMoreView()) {
            return;
        }
        if (position < baseQuickAdapter.getItemCount() - preLoadNumber) {
            return;
        }
        if (loadMoreStatus != LoadMoreStatus.Complete || !mNextLoadEnable) {
            return;
        }
        invokeLoadMoreListener();
    }

    private void invokeLoadMoreListener() {
        loadMoreStatus = LoadMoreStatus.Loading;
        RecyclerView recyclerView = baseQuickAdapter.getRecyclerViewOrNull();
        if (recyclerView != null) {
            recyclerView.post(() -> {
                if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore();
            });
        } else if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /** Called by the adapter when it creates the load-more row: a tap retries or loads on. */
    public void setupViewHolder(BaseViewHolder viewHolder) {
        // A tap on the End row never reloads here; the library can also reload from End when its
        // enableLoadMoreEndClick option is on, which this stub lacks.
        viewHolder.itemView.setOnClickListener(v -> {
            if (loadMoreStatus == LoadMoreStatus.Fail || loadMoreStatus == LoadMoreStatus.Complete) {
                loadMoreToLoading();
            }
        });
    }

    public void loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Loading;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        invokeLoadMoreListener();
    }

    public void loadMoreComplete() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Complete;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        checkDisableLoadMoreIfNotFullPage();
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Fail;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) {
            return;
        }
        isLoadEndMoreGone = gone;
        loadMoreStatus = LoadMoreStatus.End;
        if (gone) {
            baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        }
    }


    /** Called by the adapter when its whole list is replaced. */
    public void reset() {
        if (mLoadMoreListener != null) {
            setEnableLoadMore(true);
            loadMoreStatus = LoadMoreStatus.Complete;
        }
    }

    /**
     * Without isEnableLoadMoreIfNotFullPage, paging waits until the rows overflow the list: a list
     * whose rows all fit does not ask for more.
     */
    public void checkDisableLoadMoreIfNotFullPage() {
        if (isEnableLoadMoreIfNotFullPage) {
            return;
        }
        mNextLoadEnable = false;
        RecyclerView recyclerView = baseQuickAdapter.getRecyclerViewOrNull();
        if (recyclerView == null) {
            return;
        }
        recyclerView.postDelayed(() -> {
            if (isFullScreen(recyclerView)) {
                mNextLoadEnable = true;
            }
        }, 50);
    }

    private boolean isFullScreen(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // In this stub any layout manager that is not a LinearLayoutManager counts as a full page,
        // so paging turns back on; the library checks a StaggeredGridLayoutManager by its own
        // visible positions.
        if (!(manager instanceof LinearLayoutManager)) {
            return true;
        }
        LinearLayoutManager llm = (LinearLayoutManager) manager;
        return (llm.findLastCompletelyVisibleItemPosition() + 1) != baseQuickAdapter.getItemCount()
                || llm.findFirstCompletelyVisibleItemPosition() != 0;
    }
}
