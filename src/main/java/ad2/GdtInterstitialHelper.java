/*
 * Loads and shows one interstitial ad at a time through the SDK's UnifiedInterstitialAD, shared as
 * a double-checked singleton. setActivity must come before loadAd, which quietly returns without a
 * host activity, before AdManager is initialized, or while an ad object already exists. The load
 * listener updates the inherited flags loaded, dismissed and baseTime, and clears adObject on
 * failure so a later loadAd can retry. showAd runs a chain of checks, each calling the caller's
 * onClosed when it fails. It then shows the ad and clears adObject, so the next loadAd creates a
 * fresh one.
 */
package ad2;

import android.app.Activity;

import app.ads2.AdSessionState;
import app.ads2.BaseAd;
import app.adsdk.AdManager;
import app.adsdk.AdShowListener;
import app.res.AppStrings;

import com.peldevio.MainApp;
import com.peldevio.ad.AppOpenManager;
import com.peldevio.common.utils.LogUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;

public class GdtInterstitialHelper extends BaseAd {

    public static volatile GdtInterstitialHelper instance;

    public GdtInterstitialHelper() {
        adKey = AppStrings.getInterstitialAdKey();
    }

    /**
     * Held weakly so a finished host activity can still be collected; getActivity returns null
     * once it is gone.
     */
    public WeakReference activityRef;

    /**
     * Set only when showAd actually reaches show. The exposure and close callbacks forward to
     * whichever listener was stored last.
     */
    public AdShowListener listener;

    public static GdtInterstitialHelper getInstance() {
        if (instance == null) {
            synchronized (GdtInterstitialHelper.class) {
                if (instance == null)
                    instance = new GdtInterstitialHelper();
            }
        }
        return instance;
    }

    @Override
    public boolean isReady() {
        if (adObject == null) return false;
        boolean ready = ((UnifiedInterstitialAD) adObject).isValid();
        // drop an ad that is still invalid 10 seconds after loading started
        if (!ready && System.currentTimeMillis() - loadedTime > 10 * 1000) {
            LogUtils.logError("ad@GdtIntHelper", "广告一直不可用，重置");
            // loadAd returns early while adObject is non-null, so clearing it here lets the next
            // loadAd start over; this call still returns false.
            adObject = null;
        }
        return ready;
    }

    public Activity getActivity() {
        return activityRef == null ? null : (Activity) activityRef.get();
    }

    public void loadAd() {
        if (!AdManager.getInstance().isInitialized()) {
            LogUtils.logVerbose("ad@GdtIntHelper", "插屏 loadAd >>> 广告还未初始化完成");
            return;
        }
        Activity hostAc = getActivity();
        if (hostAc == null) {
            LogUtils.logVerbose("ad@GdtIntHelper", "插屏 loadAd >>> hostAc 还未设置");
            return;
        }
        if (!isEnabledByConfig()) return;
        if (adObject != null) {
            LogUtils.logVerbose("ad@GdtIntHelper", "插屏 loadAd >>> mAd != null");
            return;
        }
        if (isShowable()) return;
        // loaded stays true until onADReceive or onNoAD resets it. loadedTime is where isReady's
        // invalid-ad timeout is measured from.
        loaded = true;
        loadedTime = System.currentTimeMillis();

        // adObject must be assigned before the casts below that set the video option and start
        // loading. The callbacks change this singleton's shared fields.
        adObject = new UnifiedInterstitialAD(hostAc, adKey, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logVerbose("ad@GdtIntHelper", "插屏 onADReceive");
                // The ad has arrived, so the request is no longer in flight; the arrival time is
                // kept in baseTime.
                baseTime = System.currentTimeMillis();
                loaded = false;
            }

            @Override
            public void onVideoCached() {
                LogUtils.logVerbose("ad@GdtIntHelper", "插屏 onVideoCached");
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logVerbose("ad@GdtIntHelper", "插屏 onNoAD >> " + adError.getErrorMsg());
                loaded = false;
                // With no fill the object is dropped, which lets a later loadAd build a new
                // request.
                adObject = null;
            }

            @Override
            public void onADOpened() {
                LogUtils.logVerbose("ad@GdtIntHelper", "插屏 onADOpened");
                // dismissed is set on open and on exposure and cleared on close, so it tracks
                // whether an ad is on screen.
                dismissed = true;
            }

            @Override
            public void onADExposure() {
                LogUtils.logVerbose("ad@GdtIntHelper", "插屏 onADExposure");
                dismissed = true;
                // Each exposure counts as one show in AdSessionState before the listener hears of
                // it.
                AdSessionState.incrementShowCount();
                if (listener != null) listener.onExposed();
            }

            @Override
            public void onADClicked() {
                LogUtils.logVerbose("ad@GdtIntHelper", "插屏 onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                LogUtils.logVerbose("ad@GdtIntHelper", "插屏 onADLeftApplication");
            }

            @Override
            public void onADClosed() {
                LogUtils.logVerbose("ad@GdtIntHelper", "插屏 onADClosed");
                dismissed = false;
                // The session time is recorded before the listener is notified, so code run from
                // onClosed already sees it.
                AdSessionState.recordLoadTime();
                if (listener != null) listener.onClosed();
            }

            @Override
            public void onRenderSuccess() {
                LogUtils.logVerbose("ad@GdtIntHelper", "插屏 onRenderSuccess");
            }

            @Override
            public void onRenderFail() {
                LogUtils.logVerbose("ad@GdtIntHelper", "插屏 onRenderFail");
                // A render failure discards the ad, so isReady reports false and loadAd may create
                // a new one.
                adObject = null;
            }
        });

        // Video ads start muted.
        VideoOption option = new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build();
        ((UnifiedInterstitialAD) adObject).setVideoOption(option);

        ((UnifiedInterstitialAD) adObject).loadAD();
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Every early exit still calls onClosed when a listener is given, so the caller can carry on
     * as if the ad had finished. interval goes to AdSessionState.isFresh, and a true result skips
     * the show.
     */
    public void showAd(Activity activity, long interval, AdShowListener listener) {
        if (!isEnabledByConfig()) {
            LogUtils.logError("ad@GdtIntHelper", "插屏 showAd >> 广告禁用");
            if (listener != null) {
                listener.onClosed();
                return;
            }
            return;
        }
        if (isDismissed()) {
            LogUtils.logError("ad@GdtIntHelper", "插屏 showAd >> 当前有插屏广告正在展示");
            if (listener != null) {
                listener.onClosed();
                return;
            }
            return;
        }
        if (!isReady()) {
            LogUtils.logError("ad@GdtIntHelper", "插屏 showAd >> 广告不可用");
            if (listener != null) {
                listener.onClosed();
                return;
            }
            return;
        }
        if (AdSessionState.isFresh(interval)) {
            LogUtils.logError("ad@GdtIntHelper", "插屏 showAd >> 频控限制");
            if (listener != null) {
                listener.onClosed();
                return;
            }
            return;
        }
        AppOpenManager appOpenManager = MainApp.getInstance().getAppOpenManager();
        if (appOpenManager == null) {
            if (listener != null)
                listener.onClosed();
            return;
        }
        // The activity that AppOpenManager reports as current wins. The argument is used only when
        // that is null.
        Activity currentActivity = appOpenManager.getCurrentActivity();
        if (currentActivity != null) activity = currentActivity;
        if (activity != null) {
            // The listener is stored before show so exposure and close reach it. adObject is
            // cleared right after, so isReady stays false until the next loadAd.
            this.listener = listener;
            ((UnifiedInterstitialAD) adObject).show(activity);
            adObject = null;
        } else {
            LogUtils.logError("ad@GdtIntHelper", "插屏 showAd >> currentActivity == null");
            if (listener != null)
                listener.onClosed();
        }
    }
}
