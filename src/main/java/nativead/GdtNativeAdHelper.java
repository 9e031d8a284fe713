/*
 * Loads one native express ad from the com.qq.e SDK into a caller's container and tracks its
 * progress in public fields. loadAd hides the container and requests one ad. The listener renders
 * the first returned view and, once rendering succeeds, swaps it into the container. The state
 * field goes to 100 on request, then to 101 on load or 102 on no fill, and exposure time is
 * recorded when the ad is shown. loadIfNeeded reads these values to decide on a reload, and
 * isLoading blocks overlapping requests until the pending one is 8 seconds old.
 */
package nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.config2.RuntimeConfig;
import app.res.AppStrings;

import com.peldevio.MainApp;
import com.peldevio.ad.AppOpenManager;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.common.utils.LogUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GdtNativeAdHelper {
    // 100 = loading, 101 = loaded, 102 = failed
    public int state;
    public long lastLoadTime;
    public long lastExposureTime;
    public boolean exposed;
    public final Activity activity;
    public final String posId;

    public GdtNativeAdHelper(Activity activity, String name) {
        this.activity = activity;
        posId = AppStrings.getAppString2();
    }

    /**
     * Reloads only after a failed request, or when the ad was exposed 45 seconds or more ago. For
     * example, if the ad was exposed at t=10 s, a call at t=50 s does nothing and a call at t=56 s
     * reloads.
     */
    public void loadIfNeeded(ViewGroup adView, AdLoadCallback callback) {
        if (adView == null) {
            return;
        }
        if (state == 102) {
            loadAd(adView, callback);
        } else if (exposed && System.currentTimeMillis() - lastExposureTime >= 45000L) {
            loadAd(adView, callback);
        }
    }

    /**
     * For example, a request started at t=0 still blocks at t=5 s, but at t=9 s this returns false
     * and loadAd may start another request even though state is still 100.
     */
    public boolean isLoading() {
        boolean loading = state == 100;
        // A load pending for 8 seconds or more no longer blocks a new one
        if (loading && System.currentTimeMillis() - lastLoadTime >= 8000) {
            return false;
        }
        return loading;
    }

    public void loadAd(ViewGroup adParent, AdLoadCallback callback) {
        if (!RuntimeConfig.getInstance().isEnabled()) {
            LogUtils.logError("ad@um@ad@GdtNativeAdHelper", "ad_disable");
            return;
        }
        if (adParent == null) {
            return;
        }
        if (isLoading()) {
            return;
        }
        // State and timestamp are set before the request, so a second loadAd call within 8 seconds
        // returns early.
        state = 100;
        lastLoadTime = System.currentTimeMillis();
        // The container stays hidden until onRenderSuccess, so a render failure or no fill leaves
        // nothing visible.
        adParent.setVisibility(View.GONE);
        if (callback != null) {
            callback.onLoading();
        }
        // Ad width is the screen width minus the pixel size DensityUtils gives for 32 dp; the SDK
        // chooses the height.
        int adWidth = DeviceUtils.getScreenWidth() - DensityUtils.dp2px(MainApp.getInstance(), 32.0F);
        ADSize adSize = new ADSize(adWidth, ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeAD = new NativeExpressAD(activity, adSize, posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogUtils.logVerbose("ad@GdtNativeAdHelper", "onADLoaded");
                // State becomes 101 as soon as the ad loads, whatever the render result, and only
                // the first ad in the list is rendered.
                state = 101;
                if (CollectionUtils.isNotEmpty(list)) {
                    NativeExpressADView adView = list.get(0);
                    adView.render();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogUtils.logVerbose("ad@GdtNativeAdHelper", "onRenderSuccess");
                // Any earlier ad view is removed, so the container holds only the newly rendered
                // one.
                adParent.removeAllViews();
                adParent.addView(nativeExpressADView);
                adParent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogUtils.logVerbose("ad@GdtNativeAdHelper", "onRenderFail");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                LogUtils.logVerbose("ad@GdtNativeAdHelper", "onADExposure");
                // Exposure starts the 45-second interval that loadIfNeeded checks.
                exposed = true;
                lastExposureTime = System.currentTimeMillis();
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                AppOpenManager.skipNextResume = true;
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logDebug("ad@GdtNativeAdHelper", "onNoAD >> " + adError.getErrorCode() + ": " + adError.getErrorMsg());
                // Marking failure lets the next loadIfNeeded call retry at once.
                state = 102;
            }
        });
        nativeAD.loadAD(1);
    }
}
