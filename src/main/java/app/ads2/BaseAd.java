/*
 * Base state for one ad slot: the ad object, the time it was obtained, and load and dismiss flags.
 * isReady needs an ad object that has not expired, isShowable needs a load at least 8 seconds old,
 * and isEnabled defers to the runtime config.
 */
package app.ads2;

import com.peldevio.common.utils.LogUtils;

import app.config2.RuntimeConfig;

public abstract class BaseAd {
    public Object adObject;
    public long baseTime;
    public boolean dismissed;
    public boolean loaded;
    public long loadedTime;
    public String adKey;

    public String getAdName() {
        return getClass().getSimpleName();
    }

    public boolean isReady() {
        if (adObject == null) {
            return false;
        }
        if (isExpired()) {
            LogUtils.logVerbose(getAdName(), "isAdAvailable >> " + "当前广告已过期");
            return false;
        }
        return true;
    }

    public boolean isExpired() {
        // 58 * 60 * 1000 = 3480000 ms. The test is strictly greater, so an ad exactly 58 minutes
        // past baseTime still counts as usable.
        return System.currentTimeMillis() - baseTime > 58 * 60 * 1000;
    }

    public boolean isShowable() {
        // Loaded 5000 ms ago gives false and loaded 8000 ms or more ago gives true. When not
        // loaded, the result is always false.
        if (loaded && System.currentTimeMillis() - loadedTime < 8000) {
            return false;
        }
        return loaded;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public boolean isEnabledByConfig() {
        return RuntimeConfig.getInstance().isEnabled();
    }

    /**
     * Whether this slot may be used at all; the runtime config switches every slot together.
     */
    public boolean isEnabled() {
        return isEnabledByConfig();
    }
}
