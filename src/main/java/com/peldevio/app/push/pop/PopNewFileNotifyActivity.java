/*
 * Pop-up for a newly detected file. It finishes at once unless the launch intent carries a
 * non-empty "new_file_path". Otherwise it stores the detection time in preferences, uses the fixed
 * notifyId 1001, and shows a title naming the file's type. The action button opens
 * HotSplashActivity in a fresh task with the path, records the click and closes; the icon acts as
 * close.
 */
package com.peldevio.app.push.pop;

import app.banner.BannerHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.peldevio.bisns.splash.HotSplashActivity;
import com.peldevio.common.utils.SpUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityPopNewFileNotificationBinding;
import listener.ClickListener;

import java.io.File;

import app.config2.PrefConstants;
import pushnotify.NotificationHelper;
import app.filetype.FileTypes;

public class PopNewFileNotifyActivity extends BasePopNotifyActivity {
    public ActivityPopNewFileNotificationBinding binding;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pop_new_file_notification;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning right after finish keeps the rest of onCreate from running without a path; the
        // window layout from super is already applied.
        if (getIntent() == null) {
            finish();
            return;
        }
        String filePath = getIntent().getStringExtra("new_file_path");
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }
        // Written only after the path is validated, so an empty launch is not counted as a
        // detection.
        SpUtils.putLong(PrefConstants.PREF_NAME, "last_detect_new_file_time", System.currentTimeMillis());
        // A fixed id, so the base cancels notification 1001 on resume and the click is recorded
        // under it.
        this.notifyId = 1001;
        File file = new File(filePath);
        // Binds to the root_layout view already present in the activity rather than inflating a
        // new one.
        binding = ActivityPopNewFileNotificationBinding.bind(findViewById(R.id.root_layout));
        binding.iconImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        // For a file that matches no known type the name is an empty string, and the title is
        // formatted with it.
        binding.titleText.setText(getResources().getString(R.string.x_file_detected_please_go_to_the_app_to_check_them, getFileTypeName(file)));
        binding.actionText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Same fresh-task launch as the analysis pop-up, but carrying the detected file
                // path instead of an analysis type.
                Intent intent = new Intent(Intent.ACTION_VIEW, HotSplashActivity.createLaunchUriBuilder().build());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("clickNotification", true);
                intent.putExtra("source_from", "pop");
                intent.putExtra("new_file_path", filePath);
                startActivity(intent);
                NotificationHelper.recordClick(notifyId);
                onBackPressed();
            }
        });
    }

    @Override
    public String getPageName() {
        return "pop_notification_new_file";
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

    /**
     * Checks run in order Word, Txt, PDF, Excel, PPT and the first match wins; a file matching
     * none returns "".
     */
    public final String getFileTypeName(File file) {
        if (FileTypes.isWordFile(file)) {
            return "Word";
        }
        if (FileTypes.isTextFile(file)) {
            return "Txt";
        }
        if (FileTypes.isPdf(file)) {
            return "PDF";
        }
        if (FileTypes.isExcelFile(file)) {
            return "Excel";
        }
        if (FileTypes.isPpt(file)) {
            return "PPT";
        }
        return "";
    }


}
