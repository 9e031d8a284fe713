/*
 * Gives fragments the same page services as the activity base, but driven by the visibility
 * callbacks of BaseLifecycleFragment rather than by onResume and onPause. Becoming visible starts
 * the page tracker, reports a page start and resumes banners for the fragment's view. Becoming
 * invisible stops the tracker, reports the page end with its duration and pauses banners. Banner
 * calls are forwarded to BannerHelper with this fragment, and pending handler messages and Rx
 * subscriptions are tied to the view's lifetime and cleared in onDestroyView.
 */
package com.peldevio.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevio.R;
import com.peldevio.common.utils.StatusBarUtils;

import app.analytics.Analytics;
import app.banner.BannerCallback;
import app.banner.BannerConfig;
import app.banner.BannerHelper;
import app.util.NavigationUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashMap;

/**
 * fragment 基类
 */
public abstract class BaseFragment extends BaseLifecycleFragment implements BannerCallback {

  /**
   * Bound to the main looper explicitly, so posted work runs on the UI thread whatever thread
   * creates the fragment.
   */
  public Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Cleared with the view, like handler.
   */
  public CompositeDisposable disposables = new CompositeDisposable();
  public final HashMap<String, Object> params = new HashMap<>();
  public final PageTracker pageTracker = new PageTracker();

  /**
   * Uses the host activity's page name when the host extends BaseActivity, so the fragment is
   * reported under that screen; otherwise it uses the fully qualified class name.
   */
  public String getPageName() {
    if (getActivity() instanceof BaseActivity) {
      return ((BaseActivity) getActivity()).getPageName();
    }
    return getClass().getName();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // Runs before super.onDestroyView so that getView() still returns the view being torn down.
    onPageDestroy(getView());
    super.onDestroyView();
    handler.removeCallbacksAndMessages(null);
    // clear, not dispose, keeps the container usable for subscriptions added after the view is
    // recreated.
    disposables.clear();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onFragmentInvisible() {
    pageTracker.stop();
    super.onFragmentInvisible();
    // Reported after the tracker is stopped, with the same params map that went with the page
    // start.
    Analytics.onPageEnd(getPageName(), pageTracker.getDuration(), params);
    onPagePause(getView());
  }

  @Override
  public void onFragmentVisible(boolean firstLoad, boolean destroyedView) {
    pageTracker.start();
    super.onFragmentVisible(firstLoad, destroyedView);
    Analytics.onPageStart(getPageName(), params);
    onPageResume(getView());
  }

  public View statusBarView;

  /**
   * Does nothing until a view exists, or when the layout has no status bar view.
   */
  public void showStatusBarView() {
    if (getView() == null) {
      return;
    }
    statusBarView = getView().findViewById(R.id.statusBarView);
    if (statusBarView == null) {
      return;
    }
    statusBarView.setVisibility(View.VISIBLE);
    statusBarView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext());
  }

  public void adjustNavigationBar() {
    // Needs both the host activity, for the navigation bar query, and the view; if either is
    // missing the call does nothing.
    if (getActivity() == null) {
      return;
    }
    if (getView() == null) {
      return;
    }
    View navigationBarView = getView().findViewById(R.id.navigationBarView);
    if (navigationBarView == null) {
      return;
    }
    if (NavigationUtils.hasNavigationBar(getActivity())) {
      navigationBarView.setVisibility(View.VISIBLE);
      navigationBarView.getLayoutParams().height =
          NavigationUtils.getNavigationBarHeight(getActivity());
    } else {
      navigationBarView.setVisibility(View.GONE);
    }
  }

  public void showBannerAd(Activity activity, View container, BannerConfig callback) {
    BannerHelper.showAdBanner(this, activity, container, callback);
  }

  @Override
  public void showCsjBanner(Activity activity, View container, BannerConfig callback) {
    BannerHelper.showCsjBanner(this, activity, container, callback);
  }

  @Override
  public void showHwBanner(Activity activity, View container, BannerConfig callback) {
    BannerHelper.showHwBanner(this, activity, container, callback);
  }

  @Override
  public void hideCsjBannerView(View container) {
    BannerHelper.hideCsjBannerView(this, container);
  }

  @Override
  public void hideHwBannerView(View container) {
    BannerHelper.hideHwBannerView(this, container);
  }

  public void onPageDestroy(View view) {
    BannerHelper.onPageDestroy(this, view);
  }

  public void onPagePause(View view) {
    BannerHelper.onPagePause(this, view);
  }

  public void onPageResume(View view) {
    BannerHelper.onPageResume(this, view);
  }
}
