/*
 * Keeps one shared ad slot that counts as ready while it holds an ad object that has not expired.
 * getInstance lazily builds the single instance, loadAd marks the slot loaded, and showAd clears
 * the held object.
 */
package app.ad;

import android.app.Activity;

import com.peldevio.common.utils.LogUtils;

import app.ads2.BaseAd;

import app.adsdk.AdCallback;

import app.resources.AppStrings;

public class AdManager extends BaseAd {

    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile AdManager instance;


    public AdManager() {
        super();
        adKey = AppStrings.getAppString();
    }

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

    @Override
    public boolean isReady() {
        if (adObject == null) {
            return false;
        }
        if (isExpired()) {
            LogUtils.logVerbose(getAdName(), "isAdAvailable >> 当前广告已过期");
            return false;
        }
        return true;
    }

    public void loadAd() {
        // Returns early when config disables ads or an ad is already ready or showable; otherwise
        // loadedTime gets the current epoch milliseconds.
        if (!isEnabledByConfig() || isReady() || isShowable()) {
            return;
        }
        loaded = true;
        loadedTime = System.currentTimeMillis();
    }

    public void showAd(Activity activity, AdCallback callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        adObject = null;
    }

}
