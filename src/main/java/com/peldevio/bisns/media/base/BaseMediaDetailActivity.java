/*
 * Base for media detail screens. onCreate asks the subclass for its view model through
 * createViewModel and registers it as an observer of this activity's lifecycle, so it receives the
 * activity's lifecycle events from then on. The banner hide, pause, resume and destroy hooks each
 * forward to BannerHelper with this activity and the given container.
 */
package com.peldevio.bisns.media.base;

import ads.BannerHelper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.peldevio.base.BaseActivity;

public abstract class BaseMediaDetailActivity<VM extends BaseDetailViewModel> extends BaseActivity {

    public VM viewModel;

    /**
     * Runs inside onCreate after super.onCreate, so createViewModel must not depend on anything a
     * subclass sets up later in its own onCreate.
     */
    public void initViewModel() {
        viewModel = createViewModel();
        getLifecycle().addObserver(viewModel);
    }

    public abstract VM createViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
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
