/*
 * Activity base for a paged list. onCreate, after the parent has set the layout, creates the
 * adapter through createAdapter and binds it through ListHelper, and swipe-to-refresh calls
 * requestPage(true).
 */
package com.peldevio.base.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevio.base.BaseActivity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public abstract class BaseListActivity<Adapter extends BaseQuickAdapter>
    extends BaseActivity implements BaseList {
  public boolean isRefresh = true;
  public Adapter adapter;
  public int pageIndex;

  public abstract Adapter createAdapter();

  public void bindAdapter(BaseQuickAdapter adapter) {
    ListHelper.bindAdapter(this, adapter);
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
    // Records paging state only and loads nothing: a refresh resets pageIndex to 1, otherwise the
    // index moves on by one, for example from 1 to 2.
    this.isRefresh = isRefresh;
    if (isRefresh) {
      pageIndex = 1;
    } else {
      pageIndex++;
    }
  }

  @Override
  public void hideCsjBannerView(View container) {
    super.hideCsjBannerView(container);
  }

  @Override
  public void hideHwBannerView(View container) {
    super.hideHwBannerView(container);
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
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created after super.onCreate so the views from getLayoutId() already exist when the adapter
    // is bound.
    adapter = createAdapter();
    bindAdapter(adapter);
  }

  @Override
  public void onPageDestroy(View decorView) {
    super.onPageDestroy(decorView);
  }

  @Override
  public void onPagePause(View decorView) {
    super.onPagePause(decorView);
  }

  @Override
  public void onPageResume(View decorView) {
    super.onPageResume(decorView);
  }

  @Override
  public void onRefresh() {
    requestPage(true);
  }
}
