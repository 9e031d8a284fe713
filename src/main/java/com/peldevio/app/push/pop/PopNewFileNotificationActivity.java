/*
 * Shows a pop-up about a newly detected file whose path arrives in the "new_file_path" extra. The
 * title names the file's document type, and a tap relaunches the app with that path. Once a
 * non-empty path is present, the current time is saved as the last detection time before any view
 * is bound. notifyId is fixed at 1001 for the click report.
 */
package com.peldevio.app.push.pop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import report.NotificationReporter;

import com.peldevio.bisns.splash.HotSplashActivity;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityPopNewFileNotificationBinding;
import listener.ClickListener;

import java.io.File;

import app.config2.PrefConstants;
import app.filetype.FileTypes;
import com.peldevio.common.utils.SpUtils;

public class PopNewFileNotificationActivity extends BasePopNotifyActivity{

    public ActivityPopNewFileNotificationBinding binding;

    @Override
    public String getPageName() {
        return "pop_notification_new_file";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pop_new_file_notification;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null){
            finish();
            return;
        }
        String path = getIntent().getStringExtra("new_file_path");
        if (TextUtils.isEmpty(path)){
            finish();
            return;
        }

        // Saved as soon as a valid path arrives, so the time is stored even if the user closes the
        // pop-up without tapping.
        SpUtils.putLong(PrefConstants.PREF_NAME, "last_detect_new_file_time", System.currentTimeMillis());

        notifyId = 1001;

        String filePath = path;
        // The File is used only to name the type from its path; whether it exists is never checked
        // here.
        File file = new File(filePath);

        binding = ActivityPopNewFileNotificationBinding.bind(findViewById(R.id.root_layout));
        binding.iconImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        // The type name fills the title's format string. An unrecognised type inserts an empty
        // string.
        binding.titleText.setText(getResources().getString(R.string.large_files, getFileTypeName(file)));
        binding.actionText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Uri.Builder builder = HotSplashActivity.createLaunchUriBuilder();
                Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("clickNotification", true);
                intent.putExtra("source_from", "pop");
                // Forwards the original path under the same key it arrived with, so the launched
                // screen can read it the same way.
                intent.putExtra("new_file_path", filePath);
                startActivity(intent);
                NotificationReporter.reportClick(notifyId);
                onBackPressed();
            }
        });
    }

    /**
     * Checks Word, Txt, PDF, Excel and PPT in that order and returns the first match, so the order
     * decides the result when more than one check accepts a file. It returns "" when none matches.
     */
    public final String getFileTypeName(File file) {
        if (FileTypes.isWordFile(file)){
            return "Word";
        }
        if (FileTypes.isTextFile(file)){
            return "Txt";
        }
        if (FileTypes.isPdf(file)){
            return "PDF";
        }
        if (FileTypes.isExcelFile(file)){
            return "Excel";
        }
        if (FileTypes.isPpt(file)){
            return "PPT";
        }
        return "";
    }
}
