package webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.IntentLauncher;

import java.util.List;

public abstract class WebViewHelper {

    /**
     * Tears the view down for good. A null view is ignored, and the view must not be used after
     * this call.
     */
    public static void clearWebView(WebView webView) {
        if (webView != null) {
            webView.removeJavascriptInterface("AndroidMethod");
            // Clients are detached before the blank page loads, so that load and the stop after it
            // reach none of the old callbacks.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();
            webView.clearFormData();
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.removeAllViews();
            // destroy comes last because every call above needs a live WebView.
            webView.destroy();
        }
    }

    /**
     * Settings are applied before the client is set. The client keeps the activity so it can
     * launch intents.
     */
    public static void bindWebView(Activity activity, WebView webView) {
        initSettings(webView);
        webView.setWebViewClient(new SchemeWebViewClient(activity));
    }

    public static void initCache(WebSettings settings) {
        settings.setDomStorageEnabled(true);
        AppContext.getApplication()
                .getDir("web_cache", Context.MODE_PRIVATE)
                .getPath();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
    }

    public static void initSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // valueOf throws IllegalArgumentException if the name matches no ZoomDensity constant.
        settings.setDefaultZoom(WebSettings.ZoomDensity.valueOf("MEDIUM"));
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        initCache(settings);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // This setting is static and applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false);
    }

    public static class SchemeWebViewClient extends WebViewClient {
        public Activity activity;

        public SchemeWebViewClient(Activity activity) {
            this.activity = activity;
        }

        /**
         * Returning true stops the WebView from loading the url. Empty urls and urls without a
         * scheme fall through to the default handling.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            if (!TextUtils.isEmpty(str)) {
                Uri parse = Uri.parse(str);
                String scheme = parse.getScheme();
                if (scheme != null) {
                    switch (scheme) {
                        case "mailto":
                            // The mailto handler's result is returned as is, with no fallback to
                            // the default handling.
                            return IntentLauncher.handleMailto(activity, str);
                        case "market":
                            break;
                        case "filemanager":
                            // Started only when some activity resolves the intent, so
                            // startActivity cannot throw ActivityNotFoundException.
                            Intent intent = new Intent("android.intent.action.VIEW", parse);
                            PackageManager packageManager = activity.getPackageManager();
                            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                            if (!resolveInfos.isEmpty()) {
                                activity.startActivity(intent);
                                return true;
                            }
                            break;
                        default:
                            if (IntentLauncher.handleScheme(activity, str)) {
                                return true;
                            }
                            return super.shouldOverrideUrlLoading(webView, str);
                    }
                    // "market" links and unresolved "filemanager" links
                    return IntentLauncher.handleMarket(activity, str) || super.shouldOverrideUrlLoading(webView, str);
                }
            }
            return super.shouldOverrideUrlLoading(webView, str);
        }
    }

}
