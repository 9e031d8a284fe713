/*
 * Shows a pop-up with a count of files found by an analysis and offers two buttons that relaunch
 * the app into the analysis flow with direct clearing requested. The count and type come from
 * intent extras under the public static keys, which PopLargeFilesNotificationActivity also reads.
 * notifyId is taken from the analyze-type extra and acts as the description selector, as the
 * analysis_type forwarded on click and as the report id. Exposure is reported from onResume; the
 * click report comes from openAnalysisScreen.
 */
package com.peldevio.app.push.pop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import report.NotificationReporter;

import com.peldevio.bisns.splash.HotSplashActivity;
import com.peldevio.file.R;
import listener.ClickListener;

public class PopAnalysisNotificationActivity extends BasePopNotifyActivity {

    /**
     * Public and static so that senders and PopLargeFilesNotificationActivity use the same extra
     * names.
     */
    public static String keyFileCount = "file_count";
    public static String keyTotalLength = "total_length";
    public static String keyAnalyzeType = "analyze_type";
    public int fileCount;
    public long totalLength;
    public View cleanButton;
    public TextView countView;
    public TextView labelView;
    public TextView descriptionView;
    public TextView actionButton;
    public ImageView closeButton;

    @Override
    public String getPageName() {
        return "pop_notification";
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_analysis_notification_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // Missing extras fall back to 0. A missing type leaves notifyId at 0, which matches
        // neither description case below.
        totalLength = intent.getLongExtra(keyTotalLength, 0L);
        fileCount = intent.getIntExtra(keyFileCount, 0);
        notifyId = intent.getIntExtra(keyAnalyzeType, 0);
        cleanButton = findViewById(R.id.clean_button);
        cleanButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openAnalysisScreen();
            }
        });
        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        countView = findViewById(R.id.count_view);
        labelView = findViewById(R.id.lable_view);

        actionButton = findViewById(R.id.action_button);
        actionButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openAnalysisScreen();
            }
        });
        descriptionView = findViewById(R.id.description_view);

        countView.setText(String.valueOf(fileCount));

        // The label is hidden in every case; only the count and the description carry content.
        labelView.setVisibility(View.GONE);
        // Only types 3 and 4 set a description. Any other type keeps whatever text the layout
        // defines.
        switch (notifyId) {
            case 3:
                // blank files
                descriptionView.setText("Blank files detected");
                break;
            case 4:
                // duplicate files
                descriptionView.setText("Duplicate files detected");
                break;
        }
    }

    /**
     * Carries the same analysis_type and is_to_clear_directly extras that
     * AnalysisActivity.handleClearIntent reads, so the matching clear list can open at once. The
     * task is cleared before the splash starts, and the pop-up then closes itself.
     */
    public final void openAnalysisScreen(){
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

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to a pop-up that is still open counts as a new
        // exposure.
        NotificationReporter.reportExposure(notifyId);
    }
}
