/*
 * Base for media list screens: it records whether the activity has resumed yet, and forwards the
 * banner hide, pause, resume and destroy hooks to BannerHelper with this activity and the given
 * container.
 */
package com.peldevio.bisns.media.base;

import ads.BannerHelper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.peldevio.base.BaseActivity;

public abstract class BaseMediaListActivity extends BaseActivity {

    /**
     * True from construction until the first onResume. A subclass onResume that calls super first
     * already sees false, so the flag is only useful before super.onResume runs.
     */
    public boolean firstLaunch = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        firstLaunch = false;
    }

    @Override
    public void hideCsjBannerView(View containerView) {
        BannerHelper.hideCsjBannerView(this, containerView);
    }

    @Override
    public void hideHwBannerView(View containerView) {
        BannerHelper.hideHwBannerView(this, containerView);
    }

    @Override
    public void onPageDestroy(View containerView) {
        BannerHelper.onPageDestroy(this, containerView);
    }

    @Override
    public void onPagePause(View containerView) {
        BannerHelper.onPagePause(this, containerView);
    }

    @Override
    public void onPageResume(View containerView) {
        BannerHelper.onPageResume(this, containerView);
    }
}
