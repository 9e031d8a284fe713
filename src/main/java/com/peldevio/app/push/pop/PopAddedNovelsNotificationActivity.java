/*
 * Shows a pop-up announcing a number of added novels, built from a JSON string in the
 * "key_added_novel" intent extra. Tapping it relaunches the app through the splash launch URI with
 * the deep link from that JSON. onCreate checks the intent, the extra and the parsed task field in
 * that order, and finishes before binding any view if one is missing. Both the shown report and
 * the click report use notifyId together with the parsed track value.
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
import com.peldevio.entity.pop.AddedNovelInfo;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityPopNotificationNewNovelsBinding;
import listener.ClickListener;

import com.alibaba.fastjson.JSON;

public class PopAddedNovelsNotificationActivity extends BasePopNotifyActivity{

    public ActivityPopNotificationNewNovelsBinding binding;
    public AddedNovelInfo novelInfo;

    @Override
    public String getPageName() {
        return "pop_notification_new_novel";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pop_notification_new_novels;
    }

    @Override
    public void reportNotificationShown() {
        // novelInfo stays null until onCreate parses the extra, so no shown report is sent before
        // that or when the extra was absent.
        if (novelInfo != null){
            NotificationReporter.reportShown(notifyId, novelInfo.track);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null){
            finish();
            return;
        }
        // The fixed id 1002 tags this pop-up kind in both the shown report and the click report.
        notifyId = 1002;
        String jsonString = getIntent().getStringExtra("key_added_novel");
        if (TextUtils.isEmpty(jsonString)){
            finish();
            return;
        }
        // fastjson maps the JSON onto AddedNovelInfo. A record with an empty task closes the
        // screen without showing anything.
        novelInfo = JSON.parseObject(jsonString, AddedNovelInfo.class);
        if (TextUtils.isEmpty(novelInfo.task)){
            finish();
            return;
        }
        binding = ActivityPopNotificationNewNovelsBinding.bind(findViewById(R.id.root));
        binding.imgBack.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        // The subtitle resource depends only on isFromExplore(); the title shows the count as
        // plain digits.
        if (novelInfo.isFromExplore()) {
            binding.tvTitle2.setText(getResources().getString(R.string.string_00bd));
        } else {
            binding.tvTitle2.setText(getResources().getString(R.string.hw_int));
        }
        binding.tvTitle.setText(String.valueOf(novelInfo.count));
        binding.wrapView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (novelInfo == null){
                    return;
                }
                Uri.Builder builder = HotSplashActivity.createLaunchUriBuilder();
                Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
                // NEW_TASK with CLEAR_TASK replaces the app's existing task, so the splash starts
                // fresh and routes by to_where "deeplink" using the link from the JSON.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("clickNotification", true);
                intent.putExtra("source_from", "pop");
                intent.putExtra("to_where", "deeplink");
                intent.putExtra("deeplink", novelInfo.link);
                startActivity(intent);
                NotificationReporter.reportClickWithTrack(notifyId, novelInfo.track);
                // The pop-up closes after the launch and the click report, so a second tap cannot
                // fire while it is open.
                onBackPressed();
            }
        });
    }
}
