/*
 * Shows a splash-style ad whenever the whole app process comes back to the foreground. The
 * constructor registers this object twice: as an activity callback, so that `currentActivity`
 * always holds the last resumed activity, and as a process lifecycle observer, so that `onResume`
 * runs on each return to the foreground. `onResume` passes through a series of skip checks. It
 * then either shows a ready ad at once, or requests one and hands off to `startAdCheck`, which
 * polls until an ad is ready. Both paths share `disposable`, so each new foreground event cancels
 * any poll still running.
 */
package com.peldevio.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.peldevio.MainApp;
import com.peldevio.ad.csj.open.CSJSplashActivity;
import com.peldevio.ad.gdt.open.GdtSplashActivity;
import com.peldevio.bisns.main.MainActivity;
import com.peldevio.common.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import app.adsdk.AdManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import app.util.RxUtil;
import com.peldevio.bisns.splash.SplashActivity;
import app.config2.FirstOpenTracker;
import scheduler.Schedulers;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static final String TAG = "ad@AppOpenManager";
    /**
     * One-shot static switch that other code can set to suppress the next foreground event.
     * `onResume` clears it before any other check, so it never suppresses more than one event.
     */
    public static boolean skipNextResume = false;
    /**
     * The first process resume is skipped only when `MainActivity` is on top. Every resume that
     * gets past `skipNextResume` clears this flag, so a first resume over another activity may
     * still show an ad.
     */
    public boolean isFirst = true;
    /**
     * Cleared when any activity is destroyed, not only the stored one, so it can be null while a
     * different activity is still visible.
     */
    public Activity currentActivity;
    public Disposable disposable;

    public AppOpenManager() {
        // Requires the `MainApp` instance to exist before this constructor runs.
        MainApp.getInstance().registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * 展示开屏广告（每200毫秒检查一次，最多4秒）
     */
    private void startAdCheck() {
        // Emits 0, 1, 2 and so on, one value every 200 ms. Delivery is moved to the main thread
        // because the ad is shown on an activity.
        Observable.interval(200L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the shared field so that the tick handler and a later `onResume`
                        // can both cancel this poll.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Tick n maps to n*200 ms. Tick 20 gives 4000 and stops, so at most 20
                        // ready checks run (ticks 0 to 19), the last about 4 s after the start.
                        long wait = aLong * 200L;
                        if (wait >= 4000L) {
                            LogUtils.logVerbose(TAG, "startAdCheck >> wait >= AD_CHECK_TIME_MAX");
                            RxUtil.dispose(disposable);
                        } else if (AdManager.getInstance().hasSplashAd()) {
                            LogUtils.logVerbose(TAG, "startAdCheck >> AdManager.isAppForegroundAdAvailable()");
                            RxUtil.dispose(disposable);
                            AdManager.getInstance().showSplashAd(currentActivity);
                        } else if (AdManager.getInstance().hasRewardAd()) {
                            LogUtils.logVerbose(TAG, "startAdCheck >> ad is showing");
                            RxUtil.dispose(disposable);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        if (isFirst && currentActivity instanceof MainActivity) {
            isFirst = false;
            LogUtils.logVerbose(TAG, "onResume >>> isFirst && currentActivity instanceof MainActivity ");
            return;
        }
        isFirst = false;

        if (currentActivity == null) {
            LogUtils.logVerbose(TAG, "onResume >>> currentActivity == null");
            return;
        }

        LogUtils.logVerbose(TAG, "onResume >>> currentActivity： " + currentActivity.getClass().getName());

        // The splash pages are themselves where ads are displayed, so no further ad is started
        // over them.
        if (currentActivity instanceof SplashActivity
                || currentActivity instanceof CSJSplashActivity
                || currentActivity instanceof GdtSplashActivity) {//开屏页面上不展示广告
            return;
        }

        // If any of these banner, feed or notification ad states reports ready, this foreground
        // event shows nothing.
        if (AdManager.getInstance().isBannerAvailable()
                || AdManager.getInstance().isFeedReady()
                || AdManager.getInstance().isBannerReady()
                || AdManager.getInstance().isNotificationAdReady()) {
            return;
        }

        // Compares against `FirstOpenTracker.firstOpenTime`. For example, a resume 3000 ms after
        // that time is skipped, while one 6000 ms after it goes on.
        if (System.currentTimeMillis() - FirstOpenTracker.firstOpenTime <= 5000L) {
            LogUtils.logVerbose(TAG, "onResume >>> 前后台切换小于5秒，不展示广告");
            return;
        }

        // Cancels a poll left from an earlier resume before either branch runs, so two polls never
        // race to show an ad.
        RxUtil.dispose(disposable);

        if (AdManager.getInstance().hasSplashAd()) {
            AdManager.getInstance().showSplashAd(currentActivity);
        } else {
            // Starts the load request first, then polls for up to about 4 s for it to become
            // available.
            AdManager.getInstance().loadForegroundAd();
            startAdCheck();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }


    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityPreResumed(Activity activity) {
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
    }


}
