/*
 * Hosts the document view-history screen. On creation it places a fresh ViewHistoryFragment into
 * the layout's frame and keeps a reference to it, so a later storage grant can ask it to refresh.
 * The remaining callbacks forward banner lifecycle events for the container view to BannerHelper.
 */
package com.peldevio.bisns.doc.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.peldevio.R;

import app.banner.BannerHelper;
import app.ui.BaseActivity;
import viewhistory.ViewHistoryFragment;

/**
 * 文档-浏览历史页面
 */
public class ViewHistoryActivity extends BaseActivity {
    /**
     * Null until onCreate runs; onStorageGranted checks for that before refreshing.
     */
    public ViewHistoryFragment historyFragment;

    @Override
    public String getPageName() {
        return "ac_view_history";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_history;
    }


    public static void start(Activity context) {
        Intent intent = new Intent(context, ViewHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        historyFragment = new ViewHistoryFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment already sits in the frame, so a recreated activity
        // shows only the new instance.
        transaction.replace(R.id.frameLayout, historyFragment);
        transaction.commit();
    }

    @Override
    public void onStorageGranted() {
        super.onStorageGranted();
        if (historyFragment != null) {
            // Asks the fragment to reload once storage access is granted.
            historyFragment.refresh();
        }
    }


    @Override
    public void onPageResume(View bannerViewContainer) {
        BannerHelper.resumeBanner(this, bannerViewContainer);
    }

    @Override
    public void onPagePause(View bannerViewContainer) {
        BannerHelper.pauseBanner(this, bannerViewContainer);
    }

    @Override
    public void onPageDestroy(View bannerViewContainer) {
        BannerHelper.destroyBanner(this, bannerViewContainer);
    }

    @Override
    public void hideCsjBannerView(View bannerViewContainer) {
        BannerHelper.hideBanner(this, bannerViewContainer);
    }

    @Override
    public void hideHwBannerView(View bannerViewContainer) {
        // Hiding this banner goes through BannerHelper.onPause rather than hideBanner.
        BannerHelper.onPause(this, bannerViewContainer);
    }


}
