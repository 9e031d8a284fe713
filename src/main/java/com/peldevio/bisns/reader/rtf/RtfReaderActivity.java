/*
 * Shows an RTF file as HTML in a WebView. loadContent hands the file's absolute path to
 * RtfReaderViewModel, and the payloads it publishes drive this screen. State 0 shows the progress
 * view, state 1 loads the returned HTML, and state 2 hides the progress view. onPreInit must have
 * set viewModel before loadContent runs, and initView must have set binding before any result
 * arrives.
 */
package com.peldevio.bisns.reader.rtf;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevio.bisns.reader.BaseFileReaderActivity;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityRtfReaderBinding;

import app.banner.BannerHelper;
import app.ui.JsonPayload;

public class RtfReaderActivity extends BaseFileReaderActivity {

    public ActivityRtfReaderBinding binding;
    public RtfReaderViewModel viewModel;

    @Override
    public String getPageName() {
        return "rtf_reader";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rtf_reader;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        View rootLayout = findViewById(R.id.layout_container);
        binding = ActivityRtfReaderBinding.bind(rootLayout);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The spinner shown for state 0 stays up until the WebView has rendered the HTML,
                // not just until the text arrives.
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this same WebView, and returning true stops the system from
                // handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.getSettings().setAllowFileAccess(true);
    }

    @Override
    public void onPreInit() {
        super.onPreInit();
        // The factory builds RtfReaderViewModel with its no-argument constructor. Because the
        // provider is scoped to this activity, the same instance and its last result survive a
        // configuration change.
        viewModel = new ViewModelProvider(this,new ViewModelProvider.Factory(){
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RtfReaderViewModel();
            }
        }).get(RtfReaderViewModel.class);
        // Each payload, including the initial loading state, reaches onLoadResult on the main
        // thread while the activity is at least started.
        viewModel.getResultLiveData().observe(this, result -> onLoadResult(result));
    }

    @Override
    public void loadContent(boolean isRefresh) {
        viewModel.loadContent(file.getAbsolutePath());
    }

    private void onLoadResult(JsonPayload result) {
        // Type codes other than 0, 1 and 2 fall through the switch and change nothing.
        switch (result.getType()) {
            case 0://正在加载中
                showLoading();
                break;
            case 1://成功
                String content = (String) result.getData();
                // An empty string counts as a failure and gets a toast; the view model emits one
                // when conversion returns null.
                if (TextUtils.isEmpty(content)) {
                    hideLoading();
                    ToastUtils.showShortText(this,"open failed");
                } else {
                    binding.webView.loadDataWithBaseURL("",
                            content, "text/html", "UTF-8", "");
                }
                break;
            // A failed parse only hides the spinner and, unlike empty content, shows no message.
            case 2://失败
                hideLoading();
                break;
        }
    }

    public final void showLoading() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        binding.loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void hideCsjBannerView(View view){
        BannerHelper.hideCsjBannerView(this,view);
    }

    @Override
    public void hideHwBannerView(View view){
        BannerHelper.hideHwBannerView(this,view);
    }

    @Override
    public void onPagePause(View view){
        BannerHelper.onPagePause(this,view);
    }

    @Override
    public void onPageResume(View view){
        BannerHelper.onPageResume(this,view);
    }

    @Override
    public void onPageDestroy(View view){
        BannerHelper.onPageDestroy(this,view);
    }
}
