/*
 * Multi-image variant of the editor screen. It inherits the whole paging, editing and export flow
 * and keeps the default minimum progress delay before export. It supplies its own analytics event
 * and page name, and forwards the banner lifecycle and hide calls to BannerHelper.
 */
package com.peldevio.bisns.img.topdf.edit;

import banner.BannerHelper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import analytics.Analytics;

/**
 * 根据参数设置,
 * 编辑单图{@link SingleImgEditActivity},
 * 编辑多图 {@link CommonImgEditActivity}
 *
 */
public class CommonImgEditActivity extends ImgEditActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void trackDoneClick() {
        // Sent from each accepted export click, before any page is saved.
        Analytics.track("scan_click_edit_cmn_done");
    }

    @Override
    public String getPageName() {
        return "img_edit";
    }

    @Override
    public void onPageResume(View v) {
        BannerHelper.onPageResume(this, v);
    }

    @Override
    public void onPagePause(View v) {
        BannerHelper.onPagePause(this, v);

    }

    @Override
    public void onPageDestroy(View v) {
        BannerHelper.onPageDestroy(this, v);
    }

    @Override
    public void hideCsjBannerView(View v) {
        BannerHelper.hideCsjBanner(this, v);

    }

    @Override
    public void hideHwBannerView(View v) {
        BannerHelper.hideHwBanner(this, v);
    }

}
