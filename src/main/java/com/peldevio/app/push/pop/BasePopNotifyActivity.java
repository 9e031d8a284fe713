/*
 * Base for pop-up notification activities, shown as a window anchored to the top with full screen
 * width, content height and the push animation style. The banner hooks hand off to BannerHelper
 * with this activity and the given container. On every resume it cancels the system notification
 * identified by notifyId and then calls reportNotificationShown for subclasses to override.
 * Subclasses must set notifyId in onCreate, before the first resume, or the default 0 is
 * cancelled.
 */
package com.peldevio.app.push.pop;

import app.banner.BannerHelper;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.peldevio.base.BaseActivity;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.file.R;

import pushnotify.NotificationHelper;

public abstract class BasePopNotifyActivity extends BaseActivity {
    /**
     * Identifies both the system notification cancelled on resume and the click reported by
     * subclasses; defaults to 0.
     */
    public int notifyId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The attributes set next override this, replacing MATCH_PARENT width with an explicit
            // pixel width from DeviceUtils.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.TOP;
            attr.width = DeviceUtils.getScreenWidth();
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attr.windowAnimations = R.style.pc_push_anim;
            window.setAttributes(attr);
        }
    }


    @Override
    public void onPageResume(View bannerContainer) {
        BannerHelper.onPageResume(this, bannerContainer);
    }

    @Override
    public void onPagePause(View bannerContainer) {
        BannerHelper.onPagePause(this, bannerContainer);
    }

    @Override
    public void onPageDestroy(View bannerContainer) {
        BannerHelper.onPageDestroy(this, bannerContainer);
    }

    @Override
    public void hideHwBannerView(View bannerContainer) {
        BannerHelper.hideHwBannerView(this, bannerContainer);
    }

    @Override
    public void hideCsjBannerView(View bannerContainer) {
        BannerHelper.hideCsjBannerView(this, bannerContainer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancel runs before the report, so an override of reportNotificationShown runs after the
        // notification is already gone.
        cancelNotification();
        reportNotificationShown();
    }

    /**
     * Called on every resume after the notification is cancelled; a pop-up that reports its
     * showing overrides it.
     */
    public void reportNotificationShown() {
    }

    public void cancelNotification() {
        NotificationHelper.cancel(notifyId);
    }
}
