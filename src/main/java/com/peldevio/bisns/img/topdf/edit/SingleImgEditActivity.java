/*
 * Editor variant for a single image. startSingleEdit wraps one file and its index into the Intent
 * extras that ImgEditActivity reads, and the screen reports its own analytics event and page name.
 * It skips the minimum progress delay, so export starts as soon as saving completes, and it
 * forwards the banner lifecycle and hide calls to BannerHelper.
 */
package com.peldevio.bisns.img.topdf.edit;

import banner.BannerHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import analytics.Analytics;

import java.io.File;
import java.util.ArrayList;

/**
 * 根据参数设置,
 * 编辑单图 {@link SingleImgEditActivity},
 * 编辑多图 {@link CommonImgEditActivity}
 *
 */
public class SingleImgEditActivity extends ImgEditActivity {

    public static void startSingleEdit(Activity context,
                                       File file,
                                       int pos) {
        // A null Activity makes the call a no-op.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SingleImgEditActivity.class);

        Bundle bundle = new Bundle();
        ArrayList<File> files = new ArrayList<>();
        files.add(file);
        bundle.putSerializable("extra_key_img_list", files);
        // pos becomes ImgEditActivity.position; a negative value stops ImgDeleteEvent from being
        // posted on delete.
        bundle.putInt("extra_key_img_pos", pos);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    public boolean shouldHideProgressAfterDelay() {
        return false;
    }

    @Override
    public void trackDoneClick() {
        Analytics.track("scan_click_edit_single_done");
    }

    @Override
    public String getPageName() {
        return "img_edit_single";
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
