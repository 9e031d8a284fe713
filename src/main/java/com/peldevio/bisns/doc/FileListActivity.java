/*
 * Hosts one file-list fragment chosen by an integer list type passed in the launching Intent, and
 * forwards the page's banner lifecycle callbacks to BannerHelper. start packs the type into the
 * "doc_list_type" extra; onCreate reads it back, builds the matching category fragment and puts it
 * into the container view.
 */
package com.peldevio.bisns.doc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.banner.BannerHelper;
import app.filelist2.BaseFileListFragment;
import app.filemanager.unzip.UnzipFileListPage;
import app.ui.BaseActivity;

import filemanager.AllDocsCategory;
import filemanager.ApkCategory;
import filemanager.AudioCategory;
import filemanager.PdfCategory;
import filemanager.PptCategory;
import filemanager.TableCategory;
import filemanager.TxtCategory;
import filemanager.WordCategory;
import filemanager.ZipCategory;

public class FileListActivity extends BaseActivity
{
    public int docListType;

    /**
     * Does nothing when activity is null, so callers can pass a possibly missing activity.
     */
    public static void start(Activity activity, int docListType)
    {
        if (activity == null) return;
        Intent intent = new Intent(activity, FileListActivity.class);
        intent.putExtra("doc_list_type", docListType);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.file_list_activity;
    }

    @Override
    public String getPageName()
    {
        return "ac_file_list_container";
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra defaults to 1, which selects AllDocsCategory.
        docListType = intent.getIntExtra("doc_list_type", 1);

        BaseFileListFragment fr;
        switch (docListType)
        {
            case 1:
            // Any value without its own case, such as 7, shares the default branch and also shows
            // AllDocsCategory.
            default:
                fr = new AllDocsCategory();
                break;
            case 2:
                fr = new WordCategory();
                break;
            case 3:
                fr = new TableCategory();
                break;
            case 4:
                fr = new PdfCategory();
                break;
            case 5:
                fr = new PptCategory();
                break;
            case 6:
                fr = new TxtCategory();
                break;
            case 9:
                fr = new ApkCategory();
                break;
            case 12:
                fr = new ZipCategory();
                break;
            case 13:
                fr = new AudioCategory();
                break;
            case 88:
                // Type 88 shows UnzipFileListPage instead of a category fragment.
                fr = new UnzipFileListPage();
                break;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so the container holds only the fragment chosen for this
        // launch.
        transaction.replace(R.id.container, fr);
        transaction.commit();

        isSpecialListType();
    }

    /**
     * True only for list types 1, 3, 5 and 6.
     */
    public final boolean isSpecialListType()
    {
        return docListType == 1 || docListType == 3
                || docListType == 5 || docListType == 6;
    }

    /**
     * Each banner callback delegates to BannerHelper with this activity and the container view
     * holding the banner.
     */
    @Override
    public void hideCsjBannerView(View container)
    {
        BannerHelper.hideBanner(this, container);
    }

    @Override
    public void hideHwBannerView(View container)
    {
        BannerHelper.onPause(this, container);
    }

    @Override
    public void onPageResume(View container)
    {
        BannerHelper.resumeBanner(this, container);
    }

    @Override
    public void onPagePause(View container)
    {
        BannerHelper.pauseBanner(this, container);
    }

    @Override
    public void onPageDestroy(View container)
    {
        BannerHelper.destroyBanner(this, container);
    }
}
