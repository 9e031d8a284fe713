/*
 * Full-screen activity that places an already loaded ad from `AdManager` into `splashContainer`.
 * It closes itself when that ad closes, or at once if no ad is ready. `onCreate` styles the status
 * bar, lets `BaseActivity` build the page from `getLayoutId`, and then shows the ad a single time.
 * The remaining overrides pass banner lifecycle events straight to `BannerHelper`.
 */
package com.peldevio.ad.csj.open;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.peldevio.R;
import com.peldevio.common.utils.StatusBarUtils;

import app.adsdk.AdCallback;
import app.banner.BannerHelper;
import app.ui.BaseActivity;
import app.ads.AdManager;

public class CSJSplashActivity extends BaseActivity {

    /**
     * A null activity launches nothing.
     */
    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CSJSplashActivity.class);
        activity.startActivity(intent);
    }

    public FrameLayout splashContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_csj_ad_splash;
    }

    @Override
    public String getPageName() {
        return "ac_splash_csj";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarAlpha(this, 255);
        StatusBarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
        // Looked up after `super.onCreate`. `showSplashAd` passes it to `AdManager` as the ad's
        // parent view.
        splashContainer = findViewById(R.id.splashContainer);

        showSplashAd();
    }

    /**
     * Runs once from `onCreate`. Finishing in both branches means the page never stays open
     * without an ad on it.
     */
    public final void showSplashAd() {
        if (AdManager.getInstance().isReady()) {
            AdManager.getInstance().showAd(splashContainer, new AdCallback() {
                @Override
                public void onClosed() {
                    finish();
                }
            });
        } else {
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
