/*
 * Hosts FileSearchFragment in the layout's fragment container and forwards storage-permission and
 * banner events. onCreate installs a new fragment each time it runs and keeps the reference that
 * onStorageGranted uses to run the search again. The banner hooks pass this activity and the given
 * root view to BannerHelper.
 */
package com.peldevio.bisns.main.search;

import com.peldevio.file.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.banner.BannerHelper;
import app.ui.BaseActivity;
import search.FileSearchFragment;

@SuppressWarnings("ConstantConditions")
public class FileSearchActivity extends BaseActivity {

    public FileSearchFragment fileSearchFragment;

    @Override
    public void onStorageGranted() {
        super.onStorageGranted();
        // Does nothing when no fragment has been created yet.
        if (null == fileSearchFragment) {
            return;
        }
        fileSearchFragment.performSearch();
    }

    /**
     * A null activity starts nothing.
     */
    public static void start(Activity activity) {
        if(null == activity) {
            return;
        }
        activity.startActivity(new Intent(
                activity, FileSearchActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.file_search_activity;
    }

    @Override
    public String getPageName() {
        // Fixed page name returned to BaseActivity.
        return "ac_file_search";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fileSearchFragment = new FileSearchFragment();

        // replace is used rather than add, so after the commit the container holds only this
        // fragment.
        FragmentTransaction ft =  getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fileSearchFragment);
        ft.commit();

    }

    @Override
    public void hideHwBannerView(View rootView) {
        BannerHelper.hideHwBanner(this, rootView);
    }

    @Override
    public void onPagePause(View rootView) {
        BannerHelper.pauseBanner(this, rootView);
    }

    @Override
    public void onPageResume(View rootView) {
        BannerHelper.resumeBanner(this, rootView);
    }

    @Override
    public void onPageDestroy(View rootView) {
        BannerHelper.destroyBanner(this, rootView);
    }

    @Override
    public void hideCsjBannerView(View rootView) {
        BannerHelper.hideCsjBanner(this, rootView);
    }

}
