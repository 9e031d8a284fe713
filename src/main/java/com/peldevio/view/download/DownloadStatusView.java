/*
 * A download control that shows exactly one of three children at a time: a download icon, a done
 * icon, or a DownloadProgressView. The caller drives the state with showDownloadView,
 * showProgressView while downloading, and showDoneView when finished. A tap on the download icon
 * is only forwarded to DownloadListener, and the view changes no state by itself.
 */
package com.peldevio.view.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevio.file.R;

import listener.ClickListener;

/**
 * 下载状态View
 */
public class DownloadStatusView extends FrameLayout {

    private ImageView iv_download;
    private ImageView iv_downloaded;

    private DownloadListener listener;
    private DownloadProgressView progressView;

    public DownloadStatusView(@NonNull Context context) {
        this(context, null);
    }

    public DownloadStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view as the root, the inflated children are attached directly, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_download_status, this);

        // The layout must declare these ids with matching types, or the generic findViewById casts
        // throw here.
        iv_download = findViewById(R.id.iv_download);
        iv_downloaded = findViewById(R.id.iv_downloaded);
        progressView = findViewById(R.id.dpv_download);

        // 下载图标按钮点击
        iv_download.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The listener is checked on each click, so taps before setListener, or with no
                // listener, are ignored.
                if (listener != null) listener.onClickDownload();
            }
        });
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    // 显示已下载的view
    public void showDoneView() {
        // INVISIBLE instead of GONE keeps hidden children measured, so the control's size stays
        // the same across states.
        iv_download.setVisibility(INVISIBLE);
        iv_downloaded.setVisibility(VISIBLE);
        progressView.setVisibility(INVISIBLE);
    }

    // 显示下载view
    public void showDownloadView() {
        iv_download.setVisibility(VISIBLE);
        iv_downloaded.setVisibility(INVISIBLE);
        progressView.setVisibility(INVISIBLE);
    }

    // 显示进度条
    public void showProgressView(int progress) {
        iv_download.setVisibility(INVISIBLE);
        iv_downloaded.setVisibility(INVISIBLE);
        progressView.setVisibility(VISIBLE);
        // The progress view is made visible first; setProgress then invalidates it so the ring
        // redraws with the new value.
        progressView.setProgress(progress);
    }


    /**
     * The only event exposed; all visibility changes are left to the caller.
     */
    public interface DownloadListener {
        void onClickDownload();
    }
}
