/*
 * Picks an ad backend from the app's distribution channel and routes initialisation, readiness
 * checks, loading and showing to it through one lazily created singleton. isNewPlatform selects
 * the GDT SDK path, backed by GdtInterstitialHelper and AdHelper. isLegacyPlatform returns false,
 * so any channel outside the new-platform list falls to the last branch of each router. For the
 * GDT path, initGdtSdk must complete its asynchronous start before initialized becomes true, and
 * bindActivity must hand the current Activity to the helpers before they show anything.
 */
package app.adsdk;

import android.app.Activity;

import ad2.AdHelper;
import ad2.GdtInterstitialHelper;
import app.common.EmptyState;
import app.config.AppConfig;
import app.config2.RuntimeConfig;
import app.util.AppInfoUtils;

import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.ad.csj.open.CSJSplashActivity;
import com.peldevio.common.utils.LogUtils;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告统一管理
 */
public class AdManager {
    /**
     * Set true only when the GDT start callback succeeds, or directly in the legacy branch of
     * initAds; a failed start leaves it false.
     */
    public boolean initialized;

    /**
     * volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance to another thread.
     */
    public static volatile AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }


    /**
     * Checks run in order and the first match wins; for example an Oppo build yields 6. A build
     * matching none, including an Honor build, keeps the default 999.
     */
    public int getChannelCode() {
        int channel = 999;
        if (AppInfoUtils.isCommonChannel()) {
            channel = 5;
        } else if (AppInfoUtils.isOppoChannel()) {
            channel = 6;
        } else if (AppInfoUtils.isVivoChannel()) {
            channel = 7;
        } else if (AppInfoUtils.isHuaweiChannel()) {
            channel = 8;
        } else if (AppInfoUtils.isYingyongbaoChannel()) {
            channel = 9;
        } else if (AppInfoUtils.isXiaomiChannel()) {
            channel = 10;
        }
        return channel;
    }

    /**
     * Channels in the new-platform list start the GDT SDK asynchronously; others go to onInitBase.
     */
    public void initAds() {
        if (isNewPlatform()) {
            initGdtSdk();
        } else if (isLegacyPlatform()) {
            initialized = true;
        } else {
            AdManager.getInstance().onInitBase();
        }
    }


    public void onInitBase() {
    }

    /**
     * Global settings are applied before initWithoutStart and start. For example, a Vivo build
     * disables the conversion option and sends shakable=0 and sensor_ts=0, while an Oppo build
     * sends only shakable=0.
     */
    public void initGdtSdk() {
        MultiProcessFlag.setMultiProcess(true);
        if (AppInfoUtils.isVivoChannel()) {
            Map<String, Boolean> map = new HashMap<>();
            map.put("hieib", false);
            GlobalSetting.setConvOptimizeInfo(map);
        }
        GlobalSetting.setChannel(getChannelCode());
        Map<String, String> extraData = new HashMap<>();
        if (AppInfoUtils.isVivoChannel() || AppInfoUtils.isOppoChannel() || AppInfoUtils.isHuaweiChannel() || AppInfoUtils.isHonorChannel()) {
            extraData.put("shakable", "0");
        }
        if (AppInfoUtils.isVivoChannel()) {
            extraData.put("sensor_ts", "0");
        }
        GlobalSetting.setExtraUserData(extraData);
        GDTAdSdk.initWithoutStart(MainApp.getInstance(), MainApp.getInstance().getString(R.string.gdt_appid));
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                LogUtils.logInfo("ad@AdManager", "initGdtAd >>> onStartSuccess");
                // Marks the manager ready, then preloads an interstitial so one is available when
                // a show is first requested.
                initialized = true;
                GdtInterstitialHelper.getInstance().loadAd();
            }

            @Override
            public void onStartFailed(Exception e) {
                // A failed start is only logged; initialized stays false and no retry happens
                // here.
                LogUtils.logDebug("ad@AdManager", "initTctAd >>> " + e.toString());
            }
        });
    }

    /**
     * Only the GDT path keeps an Activity reference; on other platforms the call is ignored.
     */
    public void bindActivity(Activity activity) {
        if (!isNewPlatform()) {
            return;
        }
        GdtInterstitialHelper.getInstance().setActivity(activity);
        AdHelper.getInstance().setActivity(activity);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean hasRewardAd() {
        // True when either a banner is available or the feed/interstitial source is enabled on the
        // current platform.
        return isBannerAvailable() || isFeedReady();
    }

    /**
     * On the GDT path the splash slot is served by the interstitial helper, so this reports that
     * helper's ready state.
     */
    public boolean hasSplashAd() {
        if (isNewPlatform()) {
            return GdtInterstitialHelper.getInstance().isReady();
        } else if (isLegacyPlatform()) {
            return app.ad.AdManager.getInstance().isReady();
        } else {
            return app.ads.AdManager.getInstance().isReady();
        }
    }

    /**
     * Queries AdHelper without checking the platform, so it matches isBannerAvailable only on the
     * new platform.
     */
    public boolean isBannerReady() {
        return AdHelper.getInstance().isEnabled();
    }

    /**
     * Reports whether an ad is loaded (isReady), while isFeedReady below reports whether the
     * source is enabled (isEnabled).
     */
    public boolean hasFeedAd() {
        if (isNewPlatform())
            return GdtInterstitialHelper.getInstance().isReady();
        else if (isLegacyPlatform())
            return app.ad.AdManager.getInstance().isReady();
        else
            return EmptyState.getInstance().isReady();
    }

    public boolean isFeedReady() {
        if (isNewPlatform())
            return GdtInterstitialHelper.getInstance().isEnabled();
        else if (isLegacyPlatform())
            return app.ad.AdManager.getInstance().isEnabled();
        else
            return EmptyState.getInstance().isEnabled();
    }

    /**
     * Legacy builds never report a banner.
     */
    public boolean isBannerAvailable() {
        if (isNewPlatform()) {
            return AdHelper.getInstance().isEnabled();
        } else if (isLegacyPlatform()) {
            return false;
        } else {
            return app.ads.AdManager.getInstance().isEnabled();
        }
    }

    public boolean isNotificationAdReady() {
        return AppConfig.getInstance().isEnabled();
    }

    /**
     * Seven channels qualify: Oppo, Vivo, Honor, common, Huawei, Xiaomi and Yingyongbao.
     */
    public boolean isNewPlatform() {
        return
                AppInfoUtils.isOppoChannel() || AppInfoUtils.isVivoChannel() || AppInfoUtils.isHonorChannel()
                        || AppInfoUtils.isCommonChannel() || AppInfoUtils.isHuaweiChannel()
                        || AppInfoUtils.isXiaomiChannel()
                        || AppInfoUtils.isYingyongbaoChannel();
    }

    public boolean isLegacyPlatform() {
        return false;
    }

    /**
     * On the GDT path, foreground and interstitial loads both go to the same helper, so they share
     * one cached ad.
     */
    public void loadForegroundAd() {
        LogUtils.logVerbose("ad@AdManager", "loadAppForegroundAd");
        if (isNewPlatform()) {
            GdtInterstitialHelper.getInstance().loadAd();
        } else if (isLegacyPlatform()) {
            app.ad.AdManager.getInstance().loadAd();
        } else {
            app.ads.AdManager.getInstance().refresh();
        }
    }

    public void loadInterstitialAd() {
        LogUtils.logVerbose("ad@AdManager", "start loadIntAd");
        if (isNewPlatform()) {
            GdtInterstitialHelper.getInstance().loadAd();
        } else if (isLegacyPlatform()) {
            app.ad.AdManager.getInstance().loadAd();
        } else {
            EmptyState.getInstance().reset();
        }
    }

    /**
     * The GDT path waits up to RuntimeConfig's adjusted timeout with no callback; the last branch
     * opens CSJSplashActivity instead of showing in place.
     */
    public void showSplashAd(Activity activity) {
        if (isNewPlatform()) {
            GdtInterstitialHelper.getInstance().showAd(activity, RuntimeConfig.getInstance().getAdjustedTimeout(), null);
        } else if (isLegacyPlatform()) {
            app.ad.AdManager.getInstance().showAd(activity, null);
        } else
            CSJSplashActivity.start(activity);
    }

    /**
     * Always uses the GDT helper, without checking the platform; maxWaitTime and callback are
     * passed through unchanged.
     */
    public void showInterstitialAd(Activity activity, long maxWaitTime, AdCallback callback) {
        LogUtils.logVerbose("ad@AdManager", "showIntAd");
        GdtInterstitialHelper.getInstance().showAd(activity, maxWaitTime, callback);
    }
}
