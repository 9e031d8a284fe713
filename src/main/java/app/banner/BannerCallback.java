/*
 * Host-side operations that BannerHelper calls to show or hide the Hw and Csj banners for a root
 * view.
 */
package app.banner;

import android.app.Activity;
import android.view.View;

public interface BannerCallback {
    void showHwBanner(Activity activity, View root, BannerConfig config);
    void hideHwBannerView(View root);
    void showCsjBanner(Activity activity, View root, BannerConfig config);
    void hideCsjBannerView(View root);
}
