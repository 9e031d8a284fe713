// Stand-in for BRVAH (com.github.CymChad:BaseRecyclerViewAdapterHelper 3.x): asks the screen for the next page.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
