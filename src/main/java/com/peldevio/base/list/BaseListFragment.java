/*
 * Fragment base for a paged list that creates and binds a new adapter each time the view is
 * created. requestPage resets or advances pageIndex and counts requests. Results passed to setData
 * or setDataWithOffset replace the list on a refresh and are appended on load-more, and load-more
 * is then ended or completed by comparing the returned count with getPageSize(). A failed
 * load-more steps pageIndex back so the same page is asked for again.
 */
package com.peldevio.base.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.peldevio.base.BaseFragment;
import com.peldevio.common.utils.CollectionUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public abstract class BaseListFragment<Adapter extends BaseQuickAdapter>
    extends BaseFragment implements BaseList {
  public boolean isRefresh = true;
  public boolean isRefreshFromUser = true;
  public Adapter adapter;
  public int pageIndex;
  /**
   * Number of requestPage calls since the view was last destroyed; reset to 0 in onDestroyView.
   */
  public int requestCount;

  public abstract Adapter createAdapter();

  public void bindAdapter(BaseQuickAdapter adapter) {
    ListHelper.bindAdapter(this, adapter);
  }

  public boolean isEmpty() {
    if (adapter == null) {
      return true;
    }
    return adapter.getData().size() == 0;
  }

  public void scrollToTopAndRefresh() {
    // Sets isRefreshFromUser, which onRefresh clears instead, before the same refresh request.
    isRefreshFromUser = true;
    if (getRecyclerView() != null) {
      getRecyclerView().scrollToPosition(0);
    }
    requestPage(true);
  }

  public void showLoadMoreEnd() {
    ListHelper.showLoadMoreEnd(this);
  }

  public void showLoadMoreFailed() {
    ListHelper.showLoadMoreFailed(this);
    // Steps back past the page that failed: a failed page 3 leaves pageIndex at 2, so the next
    // requestPage(false) asks for page 3 again.
    pageIndex--;
  }

  public void hideLoadMore() {
    ListHelper.hideLoadMore(this);
  }

  public void setData(List data) {
    setDataWithOffset(data, 0);
  }

  /**
   * offset is subtracted from the item count before comparing with getPageSize(). With a page size
   * of 20, 20 items and offset 5 give 15, which ends load-more (loadMoreEnd). Ignored until an adapter
   * exists.
   */
  public void setDataWithOffset(List data, int offset) {
    if (adapter == null) {
      return;
    }
    BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
    if (isRefresh) {
      adapter.setList(data);
      // An empty refresh shows the empty view and leaves load-more as it is, while a non-empty one
      // completes load-more.
      if (CollectionUtils.isEmpty(data)) {
        adapter.setEmptyView(getEmptyView());
      } else {
        loadMoreModule.loadMoreComplete();
      }
    } else {
      // Nothing is appended for null or empty data, but load-more is still ended or completed
      // below.
      if (data != null && data.size() > 0) {
        adapter.addData(data);
      }
      // Null data on load-more appends nothing and ends load-more.
      if (data != null) {
        if (data.size() - offset < getPageSize()) {
          loadMoreModule.loadMoreEnd();
        } else {
          loadMoreModule.loadMoreComplete();
        }
      } else {
        loadMoreModule.loadMoreEnd();
      }
    }
  }

  public View getEmptyView() {
    return ListHelper.getEmptyView(this);
  }

  public int getPageSize() {
    return ListHelper.getPageSize(this);
  }

  @Override
  public int getFirstPageIndex() {
    return ListHelper.getFirstPageIndex(this);
  }

  @Override
  public OnLoadMoreListener getLoadMoreListener() {
    return ListHelper.getLoadMoreListener(this);
  }

  @Override
  public void requestPage(boolean isRefresh) {
    this.isRefresh = isRefresh;
    requestCount++;
    if (isRefresh) {
      pageIndex = 1;
    } else {
      pageIndex++;
    }
  }

  @Override
  public String getPageTag() {
    return ListHelper.getPageTag(this);
  }

  @Override
  public RecyclerView.LayoutManager getLayoutManager2() {
    return ListHelper.getLayoutManager(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    requestCount = 0;
  }

  @Override
  public void onRefresh() {
    isRefreshFromUser = false;
    requestPage(true);
  }

  @Override
  public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Made after super.onViewCreated and again for every new view, so the adapter from an earlier
    // view is replaced.
    adapter = createAdapter();
    bindAdapter(adapter);
  }
}
