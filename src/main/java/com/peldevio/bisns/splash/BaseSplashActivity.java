/*
 * Decides whether the app may be entered. On creation it sets a white, light status bar and then
 * checks whether the service agreement was already accepted. If it was, it opens the main screen
 * at once; if not, it shows a tip dialog. Agreeing there initialises ads, stores a consent flag in
 * prefs and opens the main screen, while disagreeing only closes this screen. The banner host
 * callbacks pass this activity and the banner view on to BannerHelper.
 */
package com.peldevio.bisns.splash;

import banner.BannerHelper;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import adcontrol.AdController;

import com.peldevio.base.BaseActivity;
import com.peldevio.common.utils.PrefsUtils;
import com.peldevio.common.utils.ScreenUtils2;
import com.peldevio.file.R;
import com.peldevio.view.dialog.AppEnterTipDialog;

import helper.AgreementChecker;

import prefs.PrefsKeys;

import bannerhost.BannerHost;

public abstract class BaseSplashActivity extends BaseActivity implements BannerHost {

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_splash;
    }

    @Override
    public boolean isNewIntentEnabled() {
        return false;
    }

    @Override
    public boolean shouldOpenMainOnBack() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenUtils2.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
        ScreenUtils2.setLightStatusBar(this);

        // Runs after the status bar setup. Each path through this call, including both dialog
        // listeners, ends in finish(), so the splash does not stay behind the next screen.
        checkAgreementThenEnter();
    }

    /**
     * 检查是否同意服务协议
     * 同意：初始化广告，进入首页
     * 不同意：退出应用
     */
    public final void checkAgreementThenEnter() {
        if (AgreementChecker.isAgreed()) {//已经同意协议
            // enterMain is called before finish so the next screen starts while this activity
            // still exists; the return skips building the dialog.
            enterMain();
            finish();
            return;
        }

        new AppEnterTipDialog(this)
                .setListener(new AppEnterTipDialog.EnterTipDialogListener() {
                    @Override
                    public void onAgree() {
                        //初始化广告
                        AdController.getInstance().init();
                        // Consent is written only after AdController is initialised, and only on
                        // the agree path; disagreeing stores nothing, so the dialog shows again on
                        // the next launch.
                        PrefsUtils.put(PrefsKeys.A_FILE_MAIN, "enter_agree", true);
                        enterMain();
                        finish();
                    }

                    @Override
                    public void onDisagree() {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks HOME and BACK as consumed, so they cannot dismiss the splash while
        // the agreement is pending; every other key falls through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideCsjBanner(this, bannerView);
    }

    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.hideHwBanner(this, bannerView);
    }

    @Override
    public void onPageResume(View bannerView) {
        BannerHelper.resumePage(this, bannerView);
    }

    @Override
    public void onPagePause(View bannerView) {
        BannerHelper.pausePage(this, bannerView);
    }

    @Override
    public void onPageDestroy(View bannerView) {
        BannerHelper.destroyPage(this, bannerView);
    }
}
