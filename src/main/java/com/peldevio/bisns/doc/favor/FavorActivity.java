/*
 * Screen that shows a BookmarkFragment in its content frame and refreshes it once storage access
 * is granted. Its page lifecycle and banner-hide callbacks are forwarded to BannerHelper with the
 * view they receive.
 */
package com.peldevio.bisns.doc.favor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.peldevio.bisns.R;

import app.banner.BannerHelper;
import bookmark.BookmarkFragment;
import app.ui.BaseActivity;

public class FavorActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FavorActivity.class);
        activity.startActivity(intent);
    }

    public BookmarkFragment fragment;

    @Override
    public void onStorageGranted() {
        super.onStorageGranted();

        // fragment stays null until onCreate runs, so a grant that arrives earlier triggers no
        // refresh.
        if (fragment != null) {
            fragment.refresh();
        }
    }

    @Override
    public String getPageName() {
        return "ac_bookmark";
    }

    @Override
    public void onPageResume(View view) {
        BannerHelper.resumeBanner(this, view);
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.pauseBanner(this, view);
    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.destroyBanner(this, view);
    }

    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideBanner(this, view);
    }

    @Override
    public void hideHwBannerView(View view) {
        // This forwards to BannerHelper.onPause, not hideBanner.
        BannerHelper.onPause(this, view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every onCreate, including recreation, builds a new fragment and replaces whatever the
        // content frame holds.
        fragment = new BookmarkFragment();
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.replace(R.id.contentFrame, fragment);
        fm.commit();
    }
}
