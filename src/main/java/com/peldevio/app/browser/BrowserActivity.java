/*
 * Shows a web page inside the app, opened through a deep-link URI whose "url" query parameter
 * names the page, with intent extras for the title, the title overlay and the back behaviour.
 * start builds that intent, and onCreate then runs parseIntent, view binding, initView and loadUrl
 * in that order, because the later steps read the fields parseIntent fills. A JavaScript bridge
 * named "AndroidMethod" is attached before the first load, and onDestroy clears the WebView and
 * the bridge. Back presses step through the WebView history before leaving the activity.
 */
package com.peldevio.app.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.peldevio.MainApp;
import com.peldevio.R;

import app.banner.BannerHelper;
import app.ui.BaseActivity;
import app.binding.ImagePreviewBinding;
import listener.ClickListener;
import webview.LinkInfo;
import webview.WebViewHelper;

public class BrowserActivity extends BaseActivity {

    public ImagePreviewBinding binding;
    /**
     * This default is loaded when the "url" parameter is missing, empty or fails the prefix check
     * in parseIntent.
     */
    public String url = "about:blank";
    public String title;
    public boolean showTitle;
    public boolean toMain;
    public BrowserNativeInterface nativeInterface;

    /**
     * The anonymous WebChromeClient uses this static accessor to reach the binding.
     */
    public static ImagePreviewBinding getBinding(BrowserActivity browserActivity) {
        return browserActivity.binding;
    }

    /**
     * Scheme, host and path come from string resources, so the resulting URI routes back to this
     * activity; start appends the "url" parameter to it.
     */
    public static Uri.Builder buildBrowserUri() {
        return new Uri.Builder()
                .scheme(MainApp.getAppContext().getString(R.string.scheme))
                .path(MainApp.getAppContext().getString(R.string.path_browser))
                .authority(MainApp.getAppContext().getString(R.string.host));
    }

    /**
     * Returns without doing anything on a null activity, a null link or an empty URL. The
     * new-window flag becomes show_title and the clear-history flag becomes to_main.
     */
    public static void start(Activity activity, LinkInfo linkInfo) {
        if (activity == null) {
            return;
        }
        if (linkInfo == null) {
            return;
        }
        if (linkInfo.isUrlEmpty()) {
            return;
        }
        Uri uri =
                buildBrowserUri()
                        .appendQueryParameter("url", linkInfo.getUrl())
                        .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("show_title", linkInfo.isNewWindow());
        intent.putExtra("title", linkInfo.getTitle());
        intent.putExtra("to_main", linkInfo.isClearHistory());
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public String getPageName() {
        return "ac_browser";
    }

    @Override
    public boolean isMainOnBackEnabled() {
        // The value comes from the to_main extra, which defaults to true in parseIntent.
        return toMain;
    }

    /**
     * Extras are read only when the intent carries data. An intent without data leaves showTitle
     * and toMain false and title null, so initView hides the overlay.
     */
    public final void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data != null) {
            String param = data.getQueryParameter("url");
            // Only the app's own pages are loaded, as every page gets the native bridge.
            if (!TextUtils.isEmpty(param) && param.startsWith("http://app.example/")) {
                url = param;
            }
            title = intent.getStringExtra("title");
            if (TextUtils.isEmpty(title)) {
                title = getResources().getString(R.string.app_name);
            }
            // Both flags default to true when the extras are absent, which is the opposite of the
            // field defaults.
            showTitle = intent.getBooleanExtra("show_title", true);
            toMain = intent.getBooleanExtra("to_main", true);
        }
    }

    public final void initView() {
        if (showTitle) {
            binding.overlayLayout.setVisibility(View.VISIBLE);
        } else {
            binding.overlayLayout.setVisibility(View.GONE);
        }
        binding.imageView.setOnClickListener(
                new ClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        // The image click goes through onBackPressed, so it goes back in the page
                        // history before it closes the activity.
                        BrowserActivity.this.onBackPressed();
                    }
                });
        binding.titleText.setText(title);
        WebViewHelper.bindWebView(this, binding.webView);
        nativeInterface = new BrowserNativeInterface(this, binding.webView);
        // The bridge is added before loadUrl runs in onCreate, so the first page can already call
        // it.
        binding.webView.addJavascriptInterface(nativeInterface.getJsToAndroidBridge(), "AndroidMethod");
        WebChromeClient webChromeClient =
                new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                        BrowserActivity.getBinding(BrowserActivity.this).progressBarSecondary.setProgress(progress);
                        // Once loading reaches 100, the secondary progress bar is hidden.
                        if (progress >= 100) {
                            BrowserActivity.getBinding(BrowserActivity.this).progressBarSecondary.setVisibility(View.GONE);
                        }
                    }
                };
        binding.webView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that arrives before onCreate has bound the views.
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent(getIntent());
        // Binding happens after parseIntent because initView reads showTitle and title, and
        // loadUrl reads url.
        binding = ImagePreviewBinding.bind(findViewById(R.id.linearLayoutContentView));
        initView();
        loadUrl();
    }

    @Override
    public void onDestroy() {
        WebViewHelper.clearWebView(binding.webView);
        nativeInterface.onDestroy();
        super.onDestroy();
    }

    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideBanner(this, view);
    }

    @Override
    public void hideHwBannerView(View view) {
        // This hook calls BannerHelper.onPause, while hideCsjBannerView calls hideBanner.
        BannerHelper.onPause(this, view);
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.pauseBanner(this, view);
    }

    @Override
    public void onPageResume(View view) {
        BannerHelper.resumeBanner(this, view);
    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.destroyBanner(this, view);
    }

    public final void loadUrl() {
        binding.webView.loadUrl(url);
    }
}
