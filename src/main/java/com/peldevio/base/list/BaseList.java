/*
 * Contract for a paged list screen: it supplies the RecyclerView, the swipe-refresh layout, a
 * layout manager, a page tag and a load-more listener. It asks either for a refresh or for the
 * next page, and as an OnRefreshListener it also receives swipe-to-refresh.
 */
package com.peldevio.base.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public interface BaseList extends SwipeRefreshLayout.OnRefreshListener {
  int getFirstPageIndex();

  OnLoadMoreListener getLoadMoreListener();

  void requestPage(boolean isRefresh);

  RecyclerView getRecyclerView();

  SwipeRefreshLayout getSwipeRefreshLayout();

  String getPageTag();

  RecyclerView.LayoutManager getLayoutManager2();
}
