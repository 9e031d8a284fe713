/*
 * Hosts the drawing board. It opens with an optional image path extra, puts a DrawingBoardFragment
 * into the main frame, keeps the screen on until destruction, and routes back presses, storage
 * grants and new intents to that fragment. Back leaves directly unless the fragment reports
 * unsaved work, in which case a dialog decides. Banner lifecycle callbacks are forwarded to
 * BannerHelper.
 */
package com.peldevio.bisns.drawing_board;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.peldevio.R;

import java.io.File;
import java.util.ArrayList;

import app.banner.BannerHelper;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.binding.ToolbarFrameBinding;
import app.ui.BaseActivity;

public class DrawingBoardActivity extends BaseActivity {
    /**
     * Set in onCreate; onBackPressed and onStorageGranted handle it being null.
     */
    public DrawingBoardFragment drawingFragment;

    @Override
    public String getPageName() {
        return "ac_drawing_board";
    }

    @Override
    public boolean shouldTrackStartup() {
        return true;
    }

    /**
     * Binding for the custom_titleLayout container, created in onCreate.
     */
    public ToolbarFrameBinding titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paint;
    }


    /**
     * 前往画板
     *
     * @param context
     */
    public static void start(Activity context) {
        // Passing null means no file extra is attached.
        startWithFile(context, null);
    }


    /**
     * 前往画板-绘制指定图片地址
     *
     * @param context
     */
    public static void startWithFile(Activity context, String imagePath) {
        if (context == null) return;

        Intent intent = new Intent(context, DrawingBoardActivity.class);
        // The extra is added only for a non-empty path naming an existing file; a path to a
        // deleted image starts the board with no extra at all.
        if (!TextUtils.isEmpty(imagePath)) {
            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                intent.putExtra("extra_key_file_path", imagePath);
            }
        }
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with clearKeepScreenOn in onDestroy.
        setKeepScreenOn();
        View titleBarContainer = findViewById(R.id.custom_titleLayout);

        titleBar = ToolbarFrameBinding.bind(titleBarContainer);

        drawingFragment = new DrawingBoardFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag lets the fragment be found by name, and replace drops any fragment already in
        // fl_main.
        transaction.replace(R.id.fl_main, drawingFragment, "DrawingBoardActivity");
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearKeepScreenOn();
    }

    @Override
    public void onBackPressed() {
        if(drawingFragment == null){
            super.onBackPressed();
            return;
        }

        // When isSavedOrEmpty() returns true, back leaves at once; the dialog appears only when
        // it returns false.
        if(drawingFragment.isSavedOrEmpty()){
            super.onBackPressed();
            return;
        }

        // The positive button leaves the page; the negative and extra buttons only close the
        // dialog and stay here.
        new CommonDialog(this).setHintText(getResources().getString(R.string.dialog_title_tips))
                .setDescription(getResources().getString(R.string.backup_save_tip))
                .setPositiveText(getResources().getString(R.string.re_select))
                .setNegativeText(getResources().getString(R.string.save_update))
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(CommonDialog dialog) {
                        // Dismissal goes through DialogHelper with the listener itself as first
                        // argument; the activity is not finished here.
                        DialogHelper.dismissDialog(this, dialog);
                    }

                    @Override
                    public void onCancel(CommonDialog dialog) {
                        // Only this callback closes the page: it dismisses the dialog and then
                        // finishes the activity.
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onExtra(CommonDialog dialog) {
                        // Closes the dialog and stays on the board.
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onStorageGranted() {
        super.onStorageGranted();
        if (drawingFragment != null) {
            // Once storage access is granted, the fragment is asked to show its save dialog.
            drawingFragment.showSaveDialog();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the same extra key as startWithFile; a non-empty path to an existing file is loaded
        // into the fragment as a one-element list.
        String filePath = intent.getStringExtra("extra_key_file_path");
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                drawingFragment.loadImageFiles(new ArrayList() {{
                    add(file);
                }});
            }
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
