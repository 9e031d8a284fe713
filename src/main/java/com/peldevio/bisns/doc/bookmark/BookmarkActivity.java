/*
 * Hosts the bookmark screen: start() opens it, and onCreate places a BookmarkFragment into the
 * layout that getLayoutId names. The page lifecycle and banner-hiding callbacks each pass the
 * activity and the given view on to the matching AdHelper static method.
 */
package com.peldevio.bisns.doc.bookmark;

import com.peldevio.file.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import ads.AdHelper;

import core.BaseActivity;

import pages.BookmarkFragment;

public class BookmarkActivity extends BaseActivity {

    /**
     * Opens the screen with an explicit Intent that carries no extras, so the screen takes no
     * arguments.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BookmarkActivity.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is never checked, so every onCreate call, including one after
        // recreation, builds a fresh BookmarkFragment and hands it to a FragmentTransaction for
        // container R.id.id_014a.
        BookmarkFragment fragment = new BookmarkFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.o(R.id.id_014a, fragment);
        ft.i();
    }


    @Override
    public int getLayoutId() {
        return R.layout.bookmark_activity;
    }


    @Override
    public void onPageResume(View ad) {
        AdHelper.onPageResume(this, ad);
    }


    @Override
    public void onPagePause(View ad) {
        AdHelper.onPagePause(this, ad);
    }


    @Override
    public void onPageDestroy(View ad) {
        AdHelper.onPageDestroy(this, ad);
    }


    @Override
    public void hideCsjBannerView(View csjBannerContainer) {
        AdHelper.hideCsjBannerView(this, csjBannerContainer);
    }


    @Override
    public void hideHwBannerView(View hwBannerContainer) {
        AdHelper.hideHwBannerView(this, hwBannerContainer);
    }


    @Override
    public String getPageName() {
        return "ac_bookmark";
    }
}
