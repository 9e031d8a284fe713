/*
 * Provides the shared activity behaviour: a subclass supplies a layout and a page name, and
 * onCreate inflates that layout and registers the activity with the default EventBus until
 * onDestroy. Each resume starts the page tracker and reports a page start, and each pause stops it
 * and reports the page end with its duration. Both reports carry the shared params map, and both
 * then hand the decor view to BannerHelper through the onPage hooks. Banner calls are forwarded to
 * BannerHelper with this activity, network-available events are throttled before the
 * onNetworkAvailable hook runs, and onDestroy cancels pending handler work and Rx subscriptions.
 */
package com.peldevio.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.bisns.main.MainActivity;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.StatusBarUtils;
import com.peldevio.view.audio.AudioPlayView;

import app.analytics.Analytics;
import app.banner.BannerCallback;
import app.banner.BannerConfig;
import app.banner.BannerHelper;
import app.navigation.ActivityLauncher;
import app.util.NavigationUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements BannerCallback {

  public View statusBarView;
  /**
   * Set at the start of onDestroy; volatile so a change made on one thread is seen by reads on
   * other threads.
   */
  public volatile boolean destroyed;
  /**
   * Built with the no-argument constructor, so it posts to the looper of the thread that
   * constructs the activity; onDestroy removes every pending callback and message.
   */
  public Handler handler = new Handler();
  public CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Sent with both the page start and the page end reports; onResume writes sourceFrom into it on
   * every resume, a null value included.
   */
  public final HashMap<String, Object> params = new HashMap<>();
  public final PageTracker pageTracker = new PageTracker();
  // 从哪里来
  public String sourceFrom;

  public abstract int getLayoutId();

  public abstract String getPageName();

  public void showStatusBarView() {
    // Keeps the found view in statusBarView, or null when the layout has no such view, in which
    // case nothing else happens.
    statusBarView = findViewById(R.id.statusBarView);
    if (statusBarView == null) {
      return;
    }
    statusBarView.setVisibility(View.VISIBLE);
    statusBarView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
  }

  public void adjustNavigationBar() {
    View navigationBarView = findViewById(R.id.navigationBarView);
    if (navigationBarView == null) {
      return;
    }
    if (NavigationUtils.hasNavigationBar(this)) {
      navigationBarView.setVisibility(View.VISIBLE);
      navigationBarView.getLayoutParams().height = NavigationUtils.getNavigationBarHeight(this);
    } else {
      navigationBarView.setVisibility(View.GONE);
    }
  }

  public void setNavigationBarColor2(@ColorInt int color) {
    getWindow().setNavigationBarColor(color);
  }

  public void showProgressBar() {
    // Looks only inside the window's content frame, so the progress bar must be part of the
    // inflated layout; without one the call does nothing.
    FrameLayout content = getWindow().getDecorView().findViewById(android.R.id.content);
    ProgressBar progressBar = content.findViewById(R.id.progressBar);
    if (progressBar != null) {
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  public void hideProgressBar() {
    FrameLayout content =
        getWindow().getDecorView().findViewById(android.R.id.content);
    ProgressBar progressBar = content.findViewById(R.id.progressBar);
    if (progressBar != null) {
      progressBar.setVisibility(View.GONE);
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

  /**
   * A visible audio player takes the back press and only hides itself. Otherwise the activity goes
   * back as usual. Unless a subclass opts out through shouldOpenMainOnBack, MainActivity is then
   * started when MainApp reports it is not alive.
   */
  @Override
  public void onBackPressed() {
    FrameLayout content = getWindow().getDecorView().findViewById(android.R.id.content);
    AudioPlayView audioView = content.findViewById(R.id.audio_player_id);
    if (audioView != null && audioView.getVisibility() == View.VISIBLE) {
      audioView.setVisibility(View.GONE);
    } else {
      super.onBackPressed();
      // Runs after super.onBackPressed has handled the press, so MainActivity is started as this
      // activity leaves.
      if (shouldOpenMainOnBack() && !MainApp.getInstance().isMainActivityOpen()) {
        // 回到首页
        MainActivity.start(this);
      }
    }
  }

  public boolean shouldOpenMainOnBack() {
    return true;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    // Paired with the unregister at the end of onDestroy; subscriber methods such as
    // onNetworkAvailableEvent receive events only between the two calls.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    // Flagged first so that code running during the teardown below can already see that the
    // activity is going away.
    destroyed = true;
    onPageDestroy(getWindow().getDecorView());
    // A null token removes every pending callback and message, so posted runnables cannot run
    // after the activity is destroyed.
    handler.removeCallbacksAndMessages(null);
    // dispose, unlike clear, leaves the container disposed, so any subscription added to it later
    // is disposed at once.
    disposables.dispose();
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Time of the last event that reached onNetworkAvailable; the starting value of 0 lets the first
   * event through.
   */
  public long lastNetworkEventTime;

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNetworkAvailableEvent(NetworkAvailableEvent event) {
    LogUtils.logDebug("NetworkReceiver", getPageName() + " >>> onNetworkAvailableEvent");
    // Events closer than getNetworkTimeLimit() to the last accepted one are dropped without moving
    // the time. With the 5000 ms default, after one accepted at t=0, an event at t=3000 is dropped
    // and one at t=5000 passes, because 5000 is not below 5000.
    if (System.currentTimeMillis() - lastNetworkEventTime < getNetworkTimeLimit()) {
      LogUtils.logDebug("NetworkReceiver", getPageName() + " >>> onNetworkAvailableEvent time limit");
      return;
    }
    lastNetworkEventTime = System.currentTimeMillis();
    LogUtils.logDebug("NetworkReceiver", getPageName() + " >>> onNetworkAvailableEvent call onNetworkAvailable");
    onNetworkAvailable();
  }

  /**
   * Hook for subclasses, called on the main thread at most once per throttle window; empty by
   * default.
   */
  public void onNetworkAvailable() {

  }

  public long getNetworkTimeLimit() {
    return 5000L;
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A subclass returns false from isNewIntentEnabled to keep new intents from being handed to
    // ActivityLauncher.
    if (isNewIntentEnabled()) {
      ActivityLauncher.openFileFromIntent(this, intent);
    }
  }

  public boolean isNewIntentEnabled() {
    return true;
  }

  @Override
  public void onPause() {
    // Stopped before getDuration is read for the page-end report below.
    pageTracker.stop();
    super.onPause();
    Analytics.onPageEnd(getPageName(), pageTracker.getDuration(), params);
    onPagePause(getWindow().getDecorView());
  }

  @Override
  public void onResume() {
    pageTracker.start();
    super.onResume();
    params.put("sourceFrom", sourceFrom);
    Analytics.onPageStart(getPageName(), params);
    onPageResume(getWindow().getDecorView());
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * Called from onDestroy before pending handler work is cleared; an override that skips super
   * also skips the BannerHelper teardown.
   */
  public void onPageDestroy(View decorView) {
    BannerHelper.onPageDestroy(this, decorView);
  }

  public void onPagePause(View decorView) {
    BannerHelper.onPagePause(this, decorView);
  }

  public void onPageResume(View decorView) {
    BannerHelper.onPageResume(this, decorView);
  }
}
