/*
 * Single-image edit page built on ImagePreviewActivity. Its static launchers put a one-element
 * path list in the intent under "extra_key_file_path_list", and can also add a position. Its page
 * name is "ac_img_edit_single", and its page and banner hooks go to BannerHelper in the same way
 * as the common edit page.
 */
package com.peldevio.bisns.img.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import app.banner.BannerHelper;
import image.editor.ImagePreviewActivity;

/**
 * 适用于 单张图片 编辑
 */
public class SingleImgEditActivity extends ImagePreviewActivity {

    /**
     * Returns silently when activity is null. file itself is not checked, so a null file throws at
     * getAbsolutePath. The list it sends always holds exactly one absolute path.
     */
    public static void start(Activity activity, File file) {
        if (activity == null) return;
        Intent intent = new Intent(activity, SingleImgEditActivity.class);
        ArrayList<String> fileList = new ArrayList<>();
        fileList.add(file.getAbsolutePath());
        intent.putStringArrayListExtra("extra_key_file_path_list", fileList);
        activity.startActivity(intent);
    }

    /**
     * Builds the same intent as start and adds position as an int extra under "extra_key_img_pos".
     * The null-activity and null-file behaviour is the same as in start.
     */
    public static void startAtPosition(Activity activity, File file, int position) {
        if (activity == null) return;
        Intent intent = new Intent(activity, SingleImgEditActivity.class);
        ArrayList<String> fileList = new ArrayList<>();
        fileList.add(file.getAbsolutePath());
        intent.putStringArrayListExtra("extra_key_file_path_list", fileList);
        intent.putExtra("extra_key_img_pos", position);
        activity.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "ac_img_edit_single";
    }

    /**
     * The empty override replaces the superclass setupContent without calling it.
     */
    @Override
    public void setupContent() {

    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.destroyBanner(this, view);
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
    public void hideCsjBannerView(View feedContainer) {
        BannerHelper.hideBanner(this, feedContainer);
    }

    /**
     * As in the common edit page, the bannerView is passed to BannerHelper.onPause instead of a
     * hide call.
     */
    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.onPause(this, bannerView);
    }
}
