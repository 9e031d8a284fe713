package com.peldevio.base.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import v1.b_2;

/**
 * Shared by BaseListActivity and BaseListFragment. Swipe-to-refresh arrives through onRefresh.
 */
public interface BaseList extends SwipeRefreshLayout.OnRefreshListener {
  int getFirstPageIndex();

  b_2 getLoadMoreListener();

  void requestPage(boolean isRefresh);

  RecyclerView getRecyclerView();

  SwipeRefreshLayout getSwipeRefreshLayout();

  String getPageTag();

  RecyclerView.LayoutManager getLayoutManager2();
}
