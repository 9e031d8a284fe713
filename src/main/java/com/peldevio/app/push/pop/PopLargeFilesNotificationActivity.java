/*
 * Shows a pop-up for large files with their total size and that size as a share of external
 * storage, plus a button that relaunches the app into the analysis flow with direct clearing. It
 * reads the extras under PopAnalysisNotificationActivity's keys and finishes before binding any
 * view when the file count is zero or missing. notifyId comes from the analyze-type extra and is
 * used both as the forwarded analysis_type and as the click-report id.
 */
package com.peldevio.app.push.pop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import report.NotificationReporter;

import com.peldevio.bisns.splash.HotSplashActivity;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityPopNotificationLargeFilesBinding;
import listener.ClickListener;

import app.filetype.FileTypes;
import com.peldevio.common.utils.DeviceUtils;

public class PopLargeFilesNotificationActivity extends BasePopNotifyActivity{

    public ActivityPopNotificationLargeFilesBinding binding;

    @Override
    public String getPageName() {
        return "pop_notification_large_files";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pop_notification_large_files;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null){
            finish();
            return;
        }
        // A zero or absent file count means there is nothing to announce, so the screen closes.
        if (getIntent().getIntExtra(PopAnalysisNotificationActivity.keyFileCount, 0) == 0){
            finish();
            return;
        }
        notifyId = getIntent().getIntExtra(PopAnalysisNotificationActivity.keyAnalyzeType, 0);
        binding = ActivityPopNotificationLargeFilesBinding.bind(findViewById(R.id.root));
        // The icon acts as the close control.
        binding.imgIcon.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        long length = getIntent().getLongExtra(PopAnalysisNotificationActivity.keyTotalLength, 0);
        binding.tvSize.setText(FileTypes.formatSize(length));
        long totalStorage = DeviceUtils.getExternalTotalSize();
        // A total of 0 would make the division meaningless, so the share is shown as "--%".
        if (totalStorage == 0){
            binding.tvTitle2.setText("--%");
        } else {
            // Rounds up, so any non-zero size shows at least 1%. For example, 1,500 MB of 64,000
            // MB gives 2.34, which becomes 3%.
            int percent = (int) (Math.ceil(length * 1F / totalStorage * 100F));
            binding.tvTitle2.setText(percent + "%");
        }
        // Sends the same extras as PopAnalysisNotificationActivity.openAnalysisScreen, so both
        // pop-ups reach the analysis flow the same way.
        binding.buttonSkip.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Uri.Builder builder = HotSplashActivity.createLaunchUriBuilder();
                Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("clickNotification", true);
                intent.putExtra("source_from", "pop");
                intent.putExtra("analysis_type", notifyId);
                intent.putExtra("is_to_clear_directly", true);
                intent.putExtra("to_where", "analysis");
                startActivity(intent);
                NotificationReporter.reportClick(notifyId);
                onBackPressed();
            }
        });
    }
}
