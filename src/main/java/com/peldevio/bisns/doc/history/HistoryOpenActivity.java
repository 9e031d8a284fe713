/*
 * Hosts the open-history screen: on creation it places a HistoryOpenFragment into its layout, and
 * it routes each banner hide and lifecycle callback to BannerHelper with itself as the activity.
 */
package com.peldevio.bisns.doc.history;

import com.peldevio.file.R;
import ads.BannerHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peldevio.base.BaseActivity;

public class HistoryOpenActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.history_open_activity;
    }

    @Override
    public String getPageName() {
        return "recent_activity";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment is made on every onCreate, including recreation; replace swaps out
        // whatever the container holds, so fragments never stack up.
        HistoryOpenFragment fragment = new HistoryOpenFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // R.id.group_thumbnail must exist in the layout returned by getLayoutId, or the commit
        // fails.
        fragmentTransaction.replace(R.id.group_thumbnail, fragment);
        // commitAllowingStateLoss does not throw when state has already been saved, at the cost of
        // the transaction possibly being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideCsjBannerView(this, bannerView);
    }

    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.hideHwBannerView(this, bannerView);
    }


    @Override
    public void onPageResume(View hwBannerView) {
        BannerHelper.onPageResume(this, hwBannerView);
    }

    @Override
    public void onPagePause(View hwBannerView) {
        BannerHelper.onPagePause(this, hwBannerView);
    }

    @Override
    public void onPageDestroy(View hwBannerView) {
        BannerHelper.onPageDestroy(this, hwBannerView);
    }

    /**
     * Sends no extras; the screen needs nothing beyond the activity class.
     */
    public static void launch(Activity context) {
        Intent intent = new Intent(context, HistoryOpenActivity.class);
        context.startActivity(intent);
    }
}
