/*
 * A reader screen that binds the view under layout_container but shows no document content,
 * because its load step is empty. The banner hide, pause, resume and destroy callbacks go straight
 * to BannerHelper with this activity as the context.
 */
package com.peldevio.bisns.reader.ppt;

import app.banner.BannerHelper;

import android.os.Bundle;
import android.view.View;

import com.peldevio.bisns.reader.BaseFileReaderActivity;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityPptReaderBinding;

public class PptReaderActivity extends BaseFileReaderActivity {

    public ActivityPptReaderBinding binding;

    @Override
    public String getPageName() {
        return "ppt_reader";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ppt_reader;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        View rootLayout = findViewById(R.id.layout_container);
        // binding is assigned only here, so any use of it before initView sees null.
        binding = ActivityPptReaderBinding.bind(rootLayout);
    }

    /**
     * Empty body, so a load or refresh request changes nothing on this screen.
     */
    @Override
    public void loadContent(boolean isRefresh) {
    }

    @Override
    public void hideCsjBannerView(View view){
        BannerHelper.hideCsjBannerView(this,view);
    }

    @Override
    public void hideHwBannerView(View view){
        BannerHelper.hideHwBannerView(this,view);
    }

    @Override
    public void onPagePause(View view){
        BannerHelper.onPagePause(this,view);
    }

    @Override
    public void onPageResume(View view){
        BannerHelper.onPageResume(this,view);
    }

    @Override
    public void onPageDestroy(View view){
        BannerHelper.onPageDestroy(this,view);
    }
}
