/*
 * Full-screen activity that places an already loaded ad from `AdManager` into `splashContainer`,
 * and finishes when the ad closes or when none is ready. Unlike the other splash page, the check
 * runs from `onResume`, not `onCreate`. A child-count guard therefore keeps the ad from being
 * placed again when the page resumes a second time. Back and home key events are consumed while
 * the page is showing. Banner lifecycle events are passed to `BannerHelper`.
 */
package com.peldevio.ad.gdt.open;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.peldevio.R;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.StatusBarUtils;

import app.banner.BannerHelper;
import app.ui.BaseActivity;
import app.ads.AdManager;

public class GdtSplashActivity extends BaseActivity {
    private static final String TAG = "ad@GdtSplashActivity";

    public FrameLayout splashContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gdt_ad_splash;
    }

    @Override
    public String getPageName() {
        return "ac_splash_gdt";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_ffffff), 0);
        StatusBarUtils.setTransparentStatusBar(this);

        // Found after `super.onCreate` so that it is ready before the first `onResume` calls
        // `checkToShowOpenAd`.
        splashContainer = findViewById(R.id.splashContainer);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkToShowOpenAd();
    }

    private void checkToShowOpenAd() {
        LogUtils.logVerbose(TAG, "checkToShowOpenAd");
        // A container that already has a child holds an ad from an earlier resume, so returning to
        // the page does not show a second one.
        if (splashContainer == null || splashContainer.getChildCount() > 0) {
            LogUtils.logVerbose(TAG, "checkToShowOpenAd >> mSplashContainer == null || mSplashContainer.getChildCount() > 0");
            return;
        }
        if (AdManager.getInstance().isReady()) {
            LogUtils.logVerbose(TAG, "checkToShowOpenAd >> ad is available");
            // Posting delays `showAd` until the container's queued message runs, after `onResume`
            // has returned. The finish callback then closes the page when the ad ends.
            splashContainer.post(() -> AdManager.getInstance().showAd(splashContainer, () -> finish()));
        } else {
            LogUtils.logVerbose(TAG, "checkToShowOpenAd >> ad is not available");
            finish();
        }
    }

    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideBanner(this, view);
    }

    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.onPause(this, view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so they cannot close the page while the ad is up.
        // Any other key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.pauseBanner(this, view);
    }

    @Override
    public void onPageResume(View view) {
        BannerHelper.resumeBanner(this, view);
    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.destroyBanner(this, view);
    }
}
