/*
 * Pop-up for a file analysis result. It reads a file count and an analyze type from its launch
 * intent, then shows the count and a title chosen by that type. Tapping the content area or the
 * action button opens HotSplashActivity through a view URI, with extras that route it to analysis.
 * The analyze type also serves as notifyId, so it picks the notification to cancel and the click
 * to record. The close icon behaves like the back key.
 */
package com.peldevio.app.push.pop;

import app.banner.BannerHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevio.bisns.splash.HotSplashActivity;
import com.peldevio.file.R;
import listener.ClickListener;

import pushnotify.NotificationHelper;

public class PopAnalysisNotifyActivity extends BasePopNotifyActivity {
    /**
     * Extra keys that the code building the launch intent must use.
     */
    public static String TOTAL_LENGTH_KEY = "total_length";
    public static String FILE_COUNT_KEY = "file_count";
    public static String ANALYZE_TYPE_KEY = "analyze_type";

    public long totalLength;
    public int fileCount;
    public View contentView;
    public ImageView closeButton;
    public TextView subtitleText;
    public TextView countText;
    public TextView actionButton;
    public TextView messageText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pop_analysis_notification;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取传递过来的数据
        totalLength = getIntent().getLongExtra(TOTAL_LENGTH_KEY, 0L);
        fileCount = getIntent().getIntExtra(FILE_COUNT_KEY, 0);
        // The analyze type becomes notifyId, which the base cancels on resume and which
        // openAnalysis records and forwards.
        notifyId = getIntent().getIntExtra(ANALYZE_TYPE_KEY, 0);

        contentView = findViewById(R.id.content_llt);
        contentView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openAnalysis();
            }
        });

        // 关闭按钮
        closeButton = findViewById(R.id.close_icon);
        closeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });


        countText = findViewById(R.id.size_text);
        subtitleText = findViewById(R.id.subtitle_text);

        actionButton = findViewById(R.id.action_text);
        actionButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openAnalysis();
            }
        });
        messageText = findViewById(R.id.title_text);
        countText.setText(String.valueOf(fileCount));
        // The subtitle is always hidden in this pop-up.
        subtitleText.setVisibility(View.GONE);
        // Type 4 shows the duplicate-files title and type 3 the blank-files title; any other
        // value, including the default 0, keeps the layout's own title text.
        if (notifyId == 4) {
            messageText.setText("Duplicate files detected");
        } else if (notifyId == 3) {
            messageText.setText("Blank files detected");
        }

    }

    /**
     * CLEAR_TASK together with NEW_TASK clears the existing task and starts the splash as the root
     * of a fresh one. The extras mark the launch as a pop click and direct it to analysis with
     * this type. The pop-up then records the click and closes itself.
     */
    public final void openAnalysis() {
        Intent intent = new Intent(Intent.ACTION_VIEW, HotSplashActivity.createLaunchUriBuilder().build());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickNotification", true);
        intent.putExtra("source_from", "pop");
        intent.putExtra("analysis_type", notifyId);
        intent.putExtra("is_to_clear_directly", true);
        intent.putExtra("to_where","analysis");
        startActivity(intent);
        NotificationHelper.recordClick(notifyId);
        onBackPressed();
    }


    @Override
    public String getPageName() {
        return "pop_notification";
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

    @Override
    public void onResume() {
        super.onResume();
        NotificationHelper.cancel(notifyId);
    }
}
