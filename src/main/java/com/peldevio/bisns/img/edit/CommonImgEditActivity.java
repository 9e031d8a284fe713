/*
 * Image edit page on top of ImagePreviewActivity that reports the page name "ac_img_edit" and
 * hands each page lifecycle hook and both banner-hide hooks to BannerHelper, passing this activity
 * and the given view. setupContent is overridden with an empty body, so the superclass version is
 * not called.
 */
package com.peldevio.bisns.img.edit;

import android.os.Bundle;
import android.view.View;

import app.banner.BannerHelper;
import image.editor.ImagePreviewActivity;

public class CommonImgEditActivity extends ImagePreviewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getPageName() {
        return "ac_img_edit";
    }

    @Override
    public void setupContent() {

    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.destroyBanner(this,view);
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.pauseBanner(this,view);
    }

    @Override
    public void onPageResume(View view) {
        BannerHelper.resumeBanner(this,view);
    }

    @Override
    public void hideCsjBannerView(View feedContainer) {
        BannerHelper.hideBanner(this,feedContainer);
    }

    /**
     * This hook calls BannerHelper.onPause rather than hideBanner, so it routes the same way as a
     * pause for this view.
     */
    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.onPause(this,bannerView);
    }
}
