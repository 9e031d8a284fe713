/*
 * Routes banner display through a BannerCallback according to a runtime switch and the platform
 * flags, and manages a DefaultOverlayView kept as a tag on the root view. The overlay is created
 * once per root and is later found again through that tag to forward start, stop and clear calls.
 * The readable static names at the end forward to the single-letter methods, with several names
 * going to the same one.
 */
package app.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.adsdk.AdManager;
import app.config2.RuntimeConfig;
import app.overlay.DefaultOverlayView;
import ad.GdtBannerHelper;
import com.peldevio.R;
import com.peldevio.common.utils.LogUtils;
import ui.view.ViewUtils;

public abstract class BannerHelper {

    public static void c(BannerCallback callback, Activity activity, View root, BannerConfig config) {
        // When RuntimeConfig is off, this logs ad_disable and shows nothing.
        if (!RuntimeConfig.getInstance().isEnabled()) {
            LogUtils.logError("ad@um@BannerAdAbility", "ad_disable");
            return;
        }
        // The new platform is checked before the legacy one: new hides and then shows the Hw
        // banner; legacy hides the Csj view, runs ViewUtils.apply on the root and shows nothing;
        // any other platform hides the Hw view and shows the Csj banner.
        if (AdManager.getInstance().isNewPlatform()) {
            callback.hideHwBannerView(root);
            callback.showHwBanner(activity, root, config);
        } else {
            if (AdManager.getInstance().isLegacyPlatform()) {
                callback.hideCsjBannerView(root);
                ViewUtils.apply(root);
                return;
            }
            callback.hideHwBannerView(root);
            callback.showCsjBanner(activity, root, config);
        }
    }

    public static void d(BannerCallback callback, Activity activity, View root, BannerConfig config) {
        // Needs both an activity and a root; if either is null, nothing happens.
        if (activity == null || root == null) {
            return;
        }
        ViewGroup container = root.findViewById(R.id.ad_container);
        // The tag check means an overlay already stored on this root is kept, so repeated calls
        // create at most one per root; without an ad_container child, nothing is created.
        if (container != null && !(root.getTag(R.id.tag_overlay_holder) instanceof DefaultOverlayView)) {
            // 创建覆盖层
            root.setTag(R.id.tag_overlay_holder, new DefaultOverlayView(activity, container, config, new OverlayListener()));
        }
    }

    public static void e(BannerCallback callback, Activity activity, View root, BannerConfig config) {
        if (activity == null || root == null) {
            return;
        }
        ViewGroup container = root.findViewById(R.id.ad_container);
        // No state is kept on the root here, so each call passes the container to GdtBannerHelper
        // again.
        if (container != null) {
            GdtBannerHelper.loadAndShowBanner(activity, container, config);
        }
    }

    public static void a(BannerCallback callback, View root) {
        if (root != null) {
            // 隐藏广告
            ViewGroup container = root.findViewById(R.id.ad_container);
            if (container != null) {
                // GONE rather than INVISIBLE, so the container stops taking layout space.
                container.setVisibility(View.GONE);
            }
        }
    }

    public static void b(BannerCallback callback, View root) {}

    /**
     * f, g and h reach the overlay only through the tag set in d, so they do nothing if d never
     * ran or found no ad_container.
     */
    public static void f(BannerCallback callback, View root) {
        if (root != null) {
            Object tag = root.getTag(R.id.tag_overlay_holder);
            if (tag instanceof DefaultOverlayView) {
                ((DefaultOverlayView)tag).onStart();
            }
        }
    }

    public static void g(BannerCallback callback, View root) {
        if (root != null) {
            Object tag = root.getTag(R.id.tag_overlay_holder);
            if (tag instanceof DefaultOverlayView) {
                ((DefaultOverlayView)tag).onStop();
            }
        }
    }

    public static void h(BannerCallback callback, View root) {
        if (root != null) {
            Object tag = root.getTag(R.id.tag_overlay_holder);
            // Clearing leaves the tag in place, so a later d call on this root finds it and does
            // not build a new overlay.
            if (tag instanceof DefaultOverlayView) {
                ((DefaultOverlayView)tag).onClear();
            }
        }
    }

    // Readable names the callers use for the methods above.

    public static void showAdBanner(BannerCallback callback, Activity activity, View root, BannerConfig config) {
        c(callback, activity, root, config);
    }

    public static void showHwBanner(BannerCallback callback, Activity activity, View root, BannerConfig config) {
        d(callback, activity, root, config);
    }

    /**
     * Same as showHwBanner: both create the overlay through d.
     */
    public static void loadBanner(BannerCallback callback, Activity activity, View root, BannerConfig config) {
        d(callback, activity, root, config);
    }

    public static void showCsjBanner(BannerCallback callback, Activity activity, View root, BannerConfig config) {
        e(callback, activity, root, config);
    }

    /**
     * Same as showCsjBanner: both load through e.
     */
    public static void bindBanner(BannerCallback callback, Activity activity, View root, BannerConfig config) {
        e(callback, activity, root, config);
    }

    public static void hideCsjBannerView(BannerCallback callback, View root) {
        a(callback, root);
    }

    public static void hideCsjBanner(BannerCallback callback, View root) {
        a(callback, root);
    }

    public static void hideBanner(BannerCallback callback, View root) {
        a(callback, root);
    }

    public static void hideHwBannerView(BannerCallback callback, View root) {
        b(callback, root);
    }

    public static void hideHwBanner(BannerCallback callback, View root) {
        b(callback, root);
    }

    public static void onPause(BannerCallback callback, View root) {
        b(callback, root);
    }

    public static void onPageResume(BannerCallback callback, View root) {
        f(callback, root);
    }

    public static void resumeBanner(BannerCallback callback, View root) {
        f(callback, root);
    }

    public static void onPagePause(BannerCallback callback, View root) {
        g(callback, root);
    }

    public static void pauseBanner(BannerCallback callback, View root) {
        g(callback, root);
    }

    public static void onPageDestroy(BannerCallback callback, View root) {
        h(callback, root);
    }

    public static void destroyBanner(BannerCallback callback, View root) {
        h(callback, root);
    }
}
