/*
 * Shows one banner ad in a container and reveals the container only after an ad is received. The
 * container is hidden first, then the banner view is attached at the configured size, and loadAD
 * starts the request. On close, the listener empties and hides the container again, and a click
 * sets AppOpenManager.skipNextResume.
 */
package ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.peldevio.ad.AppOpenManager;
import com.peldevio.common.utils.LogUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import app.banner.BannerConfig;
import app.res.AppStrings;

public abstract class GdtBannerHelper {
    public static void loadAndShowBanner(final Activity activity, final ViewGroup container, final BannerConfig bannerConfig) {
        if (activity == null) {
            return;
        }

        if (container == null) {
            return;
        }

        // A container that already holds a child is left alone, so repeated calls do not stack
        // banners.
        if (container.getChildCount() > 0) {
            return;
        }

        // Stays hidden until onADReceive; onNoAD only logs, so with no ad the slot remains hidden.
        container.setVisibility(View.GONE);

        final String bannerId = AppStrings.getBannerPosId();

        UnifiedBannerView banner = new UnifiedBannerView(activity, bannerId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                LogUtils.logDebug("ad@GdtBannerAdHelper", "loadAndShowBannerAd >> " + error.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                LogUtils.logVerbose("ad@GdtBannerAdHelper", "loadAndShowBannerAd >> onADReceive");

                // The banner view is added before loadAD, so the count is normally positive here;
                // if the view was removed meanwhile, for example by onADClosed, the container
                // stays hidden.
                if (container.getChildCount() > 0) {
                    container.setVisibility(View.VISIBLE);
                } else {
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.logVerbose("ad@GdtBannerAdHelper", "loadAndShowBannerAd >> onADExposure");
            }

            @Override
            public void onADClosed() {
                LogUtils.logVerbose("ad@GdtBannerAdHelper", "loadAndShowBannerAd >> onADClosed");

                container.removeAllViews();
                container.setVisibility(View.GONE);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClicked() {
                AppOpenManager.skipNextResume = true;
            }
        });

        final int width = bannerConfig.getWidth();
        final int height = bannerConfig.getHeight();

        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        container.addView(banner, layoutParams);

        banner.loadAD();
    }
}
