/*
 * Application subclass that sets up process-wide services at startup and tracks activity and
 * foreground state. onCreate stores the static instance, reads the first-open flag, and registers
 * a process lifecycle observer plus itself as activity lifecycle callbacks. It configures remote
 * config and analytics and registers the IWXAPI. Ads, full UMConfigure init and launcher shortcuts
 * run only once the agreement is accepted. Static helpers reach the app through getInstance, so
 * they depend on onCreate having set instance first. launchPending and inForeground are flipped by
 * the process observer and by activity callbacks, while activities holds weak references to
 * created activities.
 */
package com.peldevio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import app.adsdk.AdManager;
import app.config2.FirstOpenTracker;
import app.config2.PrefConstants;
import app.config2.RuntimeConfig;
import app.util.AppInfoUtils;

import com.peldevio.ad.AppOpenManager;
import com.peldevio.bisns.main.MainActivity;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.SpUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import com.umeng.commonsdk.UMConfigure;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class MainApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    // 主应用实例
    public static MainApp instance;

    // 获取应用上下文
    public static Context getAppContext() {
        // Returns null until onCreate has assigned instance.
        return MainApp.instance;
    }

    // 单例模式
    public static MainApp getInstance() {
        return instance;
    }

    // 广告管理器
    public AppOpenManager appOpenManager;

    // 远程配置键
    private static final String UM_KEY_LIMIT = "l_v";
    // 远程配置键
    private static final String UM_KEY_AD_INTERVAL = "ad_int_x";

    // 当前Activity列表
    public final LinkedList<WeakReference<Activity>> activities = new LinkedList<>();
    // 是否等待Activity恢复
    public boolean launchPending;
    // 是否在前台
    public boolean inForeground;
    // 微信API
    public IWXAPI wxApi;

    // 初始化友盟
    public static void initUmeng(Context application) {
        if (application == null)
            return;
        // Full init, using the key from resources and the same channel string that initAnalytics
        // passes to preInit.
        UMConfigure.init(application, application.getString(R.string.umeng_key_android), "yingyongbao",
                UMConfigure.DEVICE_TYPE_PHONE,
                "");

    }

    // 应用远程配置
    public static void applyRemoteConfig() {
        // Each value is logged, then handed to RuntimeConfig as the raw string returned by
        // getConfigValue.
        String configValue = UMRemoteConfig.getInstance().getConfigValue(UM_KEY_LIMIT);
        LogUtils.logVerbose("um@MainApp", "l_v: " + configValue);
        RuntimeConfig.getInstance().setLimit(configValue);

        String adInternal = UMRemoteConfig.getInstance().getConfigValue(UM_KEY_AD_INTERVAL);
        LogUtils.logVerbose("um@MainApp", "ad_int_x: " + adInternal);
        RuntimeConfig.getInstance().setTimeoutSeconds(adInternal);
    }

    // 同步远程配置
    public static void syncRemoteConfig() {
        // Called from onActiveComplete, so activated remote values reach RuntimeConfig.
        applyRemoteConfig();
    }

    // 初始化分析工具
    public static void initAnalytics() {
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMRemoteConfig.getInstance().setConfigSettings(
                new RemoteConfigSettings.Builder()
                        .setAutoUpdateModeEnabled(true)
                        .build()
        );
        // Fetched values apply in two steps. onFetchComplete asks to activate them, and only
        // onActiveComplete pushes them into RuntimeConfig.
        UMRemoteConfig.getInstance().setOnNewConfigfecthed(new OnConfigStatusChangedListener() {

            @Override
            public void onFetchComplete() {
                LogUtils.logVerbose("um@MainApp", "onFetchComplete");
                UMRemoteConfig.getInstance().activeFetchConfig();
            }

            @Override
            public void onActiveComplete() {
                LogUtils.logVerbose("um@MainApp", "onActiveComplete");
                syncRemoteConfig();
            }
        });
        // preInit reads the app through getInstance, so instance must already be set; onCreate
        // assigns it before calling this method.
        UMConfigure.preInit(getInstance(), getInstance().getString(R.string.umeng_key_android), "yingyongbao");
    }

    /**
     * 获取广告管理器
     *
     * @return
     */
    public AppOpenManager getAppOpenManager() {
        // Created lazily if missing; onCreate also assigns a fresh instance, replacing any earlier
        // one.
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager();
        }
        return appOpenManager;
    }

    /**
     * 是否等待Activity恢复
     *
     * @return
     */
    public boolean isLaunchPending() {
        return this.launchPending;
    }


    /**
     * 前台切换监听
     *
     * @param inforeground
     */
    public static void setInForeground(MainApp app, boolean inforeground) {
        // Static setters taking the app explicitly, so the inner observer can update fields on
        // MainApp.this.
        app.inForeground = inforeground;
    }

    public static void setLaunchPending(MainApp app, boolean launchpending) {
        app.launchPending = launchpending;
    }

    /**
     * 是否已经打开主界面
     *
     * @return
     */
    public boolean isMainActivityOpen() {
        // A cleared weak reference yields null, which fails instanceof and is simply skipped.
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity a = iterator.next().get();
            if (a instanceof MainActivity) {
                return true;
            }
        }
        return false;
    }

    public final void registerWeChat() {
        // getInstance is the same object as this once onCreate has run.
        String appId = getInstance().getString(R.string.wx_appkey);
        this.wxApi = WXAPIFactory.createWXAPI(getInstance(), appId, true);
        this.wxApi.registerApp(appId);
    }

    public void createShortcuts() {
        // ShortcutManager exists from API 25, so older devices get no shortcuts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

            Uri.Builder builder3 = new Uri.Builder();
            // Each shortcut's intent is a VIEW deep link built from the shared scheme and host
            // plus a path resource for that feature.
            builder3.scheme(getString(R.string.app_scheme_uri)).authority(getString(R.string.app_main_host_uri)).path(getString(R.string.app_main_search_path));
            Intent intent6 = new Intent(Intent.ACTION_VIEW, builder3.build());
            ShortcutInfo shortcutInfo3 = new ShortcutInfo.Builder(this, "id_file_search")
                    .setShortLabel(getString(R.string.dialog_search_tip))
                    .setIcon(Icon.createWithResource(this, R.mipmap.bg_search))
                    .setIntent(intent6)
                    .build();

            Uri.Builder builder1 = new Uri.Builder();
            builder1.scheme(getString(R.string.app_scheme_uri)).authority(getString(R.string.app_main_host_uri)).path(getString(R.string.app_main_favorite_path));
            Intent intent2 = new Intent(Intent.ACTION_VIEW, builder1.build());
            ShortcutInfo shortcutInfo1 = new ShortcutInfo.Builder(this, "id_file_favor")
                    .setShortLabel(getString(R.string.title_main_tab_1))
                    .setIcon(Icon.createWithResource(this, R.mipmap.bg_tools))
                    .setIntent(intent2)
                    .build();

            Uri.Builder builder4 = new Uri.Builder();
            builder4.scheme(getString(R.string.app_scheme_uri)).authority(getString(R.string.app_main_host_uri)).path(getString(R.string.app_main_record_path));
            Intent intent7 = new Intent(Intent.ACTION_VIEW, builder4.build());
            // Only the record shortcut adds extras on top of its path.
            intent7.putExtra("extra_key_tab_index", 2);
            intent7.putExtra("extra_key_file_record_type", 0);
            ShortcutInfo shortcutInfo4 = new ShortcutInfo.Builder(this, "id_file_record")
                    .setShortLabel(getString(R.string.title_main_tab_3))
                    .setIcon(Icon.createWithResource(this, R.mipmap.bg_doc))
                    .setIntent(intent7)
                    .build();

            Uri.Builder builder2 = new Uri.Builder();
            builder2.scheme(getString(R.string.app_scheme_uri)).authority(getString(R.string.app_main_host_uri)).path(getString(R.string.app_main_tag_path));
            Intent intent3 = new Intent(Intent.ACTION_VIEW, builder2.build());
            ShortcutInfo shortcutInfo2 = new ShortcutInfo.Builder(this, "id_file_labels")
                    .setShortLabel(getString(R.string.mine_tag_manager))
                    .setIcon(Icon.createWithResource(this, R.mipmap.bg_label))
                    .setIntent(intent3)
                    .build();


            // setDynamicShortcuts replaces all earlier dynamic shortcuts, and this list order is
            // the order passed in.
            List<ShortcutInfo> shortcuts = Arrays.asList(shortcutInfo4, shortcutInfo1, shortcutInfo2, shortcutInfo3);
            shortcutManager.setDynamicShortcuts(shortcuts);
        }
    }

    /**
     * 应用生命周期观察者
     */
    public class ApplicationObserver implements DefaultLifecycleObserver {
        /**
         * Process-wide resume sets launchPending again each time the app returns to the
         * foreground. onActivityPostResumed, or the posted runnable, clears it afterwards.
         */
        @Override
        public void onResume(LifecycleOwner owner) {
            MainApp.setLaunchPending(MainApp.this, true);
            MainApp.setInForeground(MainApp.this, true);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            // Going to the background stores the current time, clears inForeground and asks
            // AdManager to load an ad.
            FirstOpenTracker.firstOpenTime = System.currentTimeMillis();
            MainApp.setInForeground(MainApp.this, false);
            AdManager.getInstance().loadForegroundAd();
        }
    }

    /**
     * 应用创建时：
     * 生命周期监听注册
     * 一些SDK的初始化
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because the static helpers called below use getInstance.
        instance = this;
        launchPending = true;

        AppContext.setApplication(this);

        // Undeliverable RxJava errors are only logged here, instead of going to the thread's
        // uncaught exception handler.
        RxJavaPlugins.setErrorHandler(throwable -> LogUtils.logDebug("MainApp", "RxJavaPlugins.setErrorHandler: " + throwable.getMessage()));

        // Defaults to true when the preference key is absent.
        FirstOpenTracker.firstOpen = SpUtils.getBoolean2(PrefConstants.PREF_NAME, "is_first_open", true);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());

        registerActivityLifecycleCallbacks(this);

        // 初始化统计分析
        initAnalytics();

        // Ads, full analytics init and shortcuts wait until the agreement has been accepted.
        if (AppInfoUtils.isAgreementAccepted()) {
            AdManager.getInstance().initAds();
            initUmeng(this);
            createShortcuts();
        }
        // WeChat registration happens whether or not the agreement is accepted.
        registerWeChat();

        appOpenManager = new AppOpenManager();

        // Forces the light theme regardless of the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Activity创建时
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // launchCount tracks created but not yet destroyed activities, and the move from 0 to 1
        // records a first open.
        activities.add(new WeakReference<>(activity));
        //activity计数
        if (FirstOpenTracker.launchCount.incrementAndGet() == 1) {
            //首个Activity创建
            FirstOpenTracker.recordFirstOpen();
        }
    }

    /**
     * Activity销毁时
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the entry whose referent is the destroyed activity.
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity a = iterator.next().get();
            if (a == activity) {
                iterator.remove();
            }
        }
        //activity计数
        FirstOpenTracker.launchCount.decrementAndGet();
    }


    @Override
    public void onActivityPaused(Activity activity) {
        LogUtils.logVerbose("ad@MainApp", "onActivityPaused >>> currentActivity： " + activity.getClass().getName());
    }

    @Override
    public void onActivityPostPaused(Activity activity) {
        LogUtils.logVerbose("ad@MainApp", "onActivityPostPaused >>> currentActivity： " + activity.getClass().getName());
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        LogUtils.logVerbose("ad@MainApp", "onActivityPostResumed >>> currentActivity： " + activity.getClass().getName());
        // From API 29 this callback clears launchPending once the activity has fully resumed.
        this.launchPending = false;
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        LogUtils.logVerbose("ad@MainApp", "onActivityPrePaused >>> currentActivity： " + activity.getClass().getName());
    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        LogUtils.logVerbose("ad@MainApp", "onActivityPreResumed >>> currentActivity： " + activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtils.logVerbose("ad@MainApp", "onActivityResumed >>> currentActivity： " + activity.getClass().getName());
        // Below API 29 there is no post-resume callback, so clear the flag once the resume has finished.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The post defers the reset to a later main-thread message, after the current resume
            // dispatch.
            new Handler(Looper.getMainLooper()).post(() -> this.launchPending = false);
        }
    }

    /**
     * Required by ActivityLifecycleCallbacks; these three callbacks do nothing.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

}
