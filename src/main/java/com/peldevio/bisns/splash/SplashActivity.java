/*
 * Launch screen that, once the agreement is accepted, opens the file named in the intent extras or
 * else the main screen, and finishes in either case; its banner hooks forward to BannerHelper.
 */
package com.peldevio.bisns.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.banner.BannerHelper;
import app.base.BaseAgreementActivity;
import app.navigation.ActivityLauncher;
import app.util.FileHelper;

import com.peldevio.bisns.main.MainActivity;

public class SplashActivity extends BaseAgreementActivity {

    @Override
    public String getPageName() {
        return "ac_splash";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAgreed() {
        Intent intent = getIntent();
        // FileHelper decides whether the intent names a file, and ActivityLauncher then opens it
        // from that same intent.
        if (FileHelper.hasFileNameExtra(intent)) {
            ActivityLauncher.openFileFromIntent(this, intent);
        } else {
            MainActivity.start(this);
        }
        finish();
    }

    @Override
    public void onPageResume(View adContainer) {
        BannerHelper.resumeBanner(this, adContainer);
    }

    @Override
    public void onPagePause(View adContainer) {
        BannerHelper.pauseBanner(this, adContainer);
    }

    @Override
    public void onPageDestroy(View adContainer) {
        BannerHelper.destroyBanner(this, adContainer);
    }

    @Override
    public void hideHwBannerView(View adContainer) {
        // Hiding the Hw banner pauses it through BannerHelper.onPause, while the Csj variant calls
        // hideBanner.
        BannerHelper.onPause(this, adContainer);
    }

    @Override
    public void hideCsjBannerView(View adContainer) {
        BannerHelper.hideBanner(this, adContainer);
    }
}
