/*
 * Base screen for file readers. It reads a file path and an optional "from" extra from the
 * launching intent, closing at once when the extras or the path are missing, then sets up the
 * title bar, a share button, the bottom container and the status bar colour. Subclasses plug in
 * through onPreInit, initView and loadContent, which onCreate calls in that order, and may change
 * the portrait bar colour through getBarColor. A receiver for ShortcutReceiver.ACTION_SHORTCUT is
 * registered at the end of onCreate and removed in onDestroy, and rotating to landscape hides the
 * title and bottom bars.
 */
package com.peldevio.bisns.reader;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.FileOperationCallback;

import com.peldevio.base.BaseActivity;
import com.peldevio.bisns.R;
import com.peldevio.common.utils.OrientationUtils;
import com.peldevio.common.utils.StatusBarUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.view.ReaderTitleView;
import com.peldevio.view.download.DownloadProgressView;

import app.banner.BannerHelper;
import app.file.FileOpenUtils;
import app.reader.ShortcutReceiver;

import listener.ClickListener;

import java.io.File;

public abstract class BaseFileReaderActivity extends BaseActivity implements FileOperationCallback {
    public File file;
    public ReaderTitleView titleView;
    public ImageView shareButton;
    public ViewGroup bottomContainer;
    public DownloadProgressView progressView;
    public ShortcutReceiver fileReceiver;
    public String from;

    /**
     * The status bar is styled before super.onCreate and again with getBarColor once the title
     * exists, so a subclass colour replaces the default.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 状态栏
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_color_bar_top), 0);
        // 亮色
        StatusBarUtils.setLightStatusBar(this);
        super.onCreate(savedInstanceState);
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        String path = getIntent().getStringExtra("key_ext_file_path");

        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        // Falls back to "other" when the extra is absent.
        from = getIntent().getExtras().getString("from", "other");
        file = new File(path);

        // Runs before any view lookup, so subclasses can prepare state that initView or
        // loadContent rely on.
        onPreInit();
        progressView = findViewById(R.id.progressView);
        // 文件标题
        titleView = findViewById(R.id.titleView);
        titleView.bind(file, new ReaderTitleView.CloseListener() {
            @Override
            public void onClose() {
                onBackPressed();
            }
        });
        StatusBarUtils.setStatusBarColor(this, getBarColor(), 0);
        shareButton = findViewById(R.id.iv_right);

        shareButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FileOpenUtils.openFile(BaseFileReaderActivity.this, file);
            }
        });

        bottomContainer = findViewById(R.id.bottomContainer);
        // The existence check below runs after initView, so initView must not depend on the file
        // being readable; a missing path or a directory ends the screen with a toast before
        // loadContent is reached.
        initView();

        File changeFile = new File(path);
        if (!changeFile.exists() || !changeFile.isFile()) {
            ToastUtils.show(R.string.file_not_exist);
            finish();
            return;
        }

        loadContent(false);

        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ShortcutReceiver.ACTION_SHORTCUT);
        fileReceiver = new ShortcutReceiver();
        // From Android O on, the three-argument form is used with RECEIVER_EXPORTED so the
        // receiver accepts broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(fileReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(fileReceiver, intentFilter);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // fileReceiver is still null when onCreate returned early, so no unregister is attempted
        // in that case.
        if (fileReceiver != null) {
            unregisterReceiver(fileReceiver);
        }
    }

    public int getBarColor() {
        return getResources().getColor(R.color.app_color_bar_top);
    }

    public void onPreInit() {
        // pass.
    }

    public abstract void initView();

    public abstract void loadContent(boolean isError);

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
    }

    @Override
    public void onFileRemoved(File file) {
        finish();
    }

    @Override
    public void onFileLoaded(File file, File saved) {
        // Swaps in the loaded file and rebinds the title so it shows the new file.
        this.file = file;
        titleView.bind(file, new ReaderTitleView.CloseListener() {
            @Override
            public void onClose() {
                onBackPressed();
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // These views are still null when onCreate finished before assigning them.
        if (bottomContainer == null || titleView == null)
            return;
        int barColor;
        // Landscape always uses the default top colour; portrait goes back to getBarColor.
        if (OrientationUtils.isLandscape(this)) {
            bottomContainer.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            barColor = getResources().getColor(R.color.app_color_bar_top);
        } else {
            bottomContainer.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            barColor = getBarColor();
        }
        StatusBarUtils.setStatusBarColor(this, barColor, 0);
    }

    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideCsjBannerView(this, view);

    }

    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.hideHwBannerView(this, view);
    }

    @Override
    public void onPageResume(View view) {
        BannerHelper.onPageResume(this, view);
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.onPagePause(this, view);

    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.onPageDestroy(this, view);

    }

}
