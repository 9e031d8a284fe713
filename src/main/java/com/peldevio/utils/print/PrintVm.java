/*
 * Loads a web page into a WebView built from the application context and reports through uiState
 * when it is ready. printUrl publishes a payload with code 0, and the page-finished callback then
 * posts a payload with code 1 that carries the WebView. The view is also kept in printWebView so
 * that onCleared can destroy it.
 */
package com.peldevio.utils.print;

import android.app.Activity;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import app.ui.JsonPayload;

import webview.WebViewHelper;

public class PrintVm extends BaseAndroidViewModel {
    public final MutableLiveData uiState = new MutableLiveData();
    private WebView printWebView;

    public PrintVm() {
        super(AppContext.getApplication());
    }

    public MutableLiveData<JsonPayload<WebView>> getUiState() {
        return uiState;
    }

    public void printUrl(Activity activity, String str) {
        // Returns with no state change when the activity or URL is missing, or when the base
        // class's isResultOk check on uiState already passes.
        if (activity == null || str == null || isResultOk(uiState)) {
            return;
        }
        uiState.setValue(new JsonPayload(0));
        final WebView webView = new WebView(AppContext.getApplication());
        printWebView = webView;
        WebViewHelper.bindWebView(activity, webView);
        webView.setWebViewClient(new WebViewClient() {
            // Returning false keeps every link and redirect loading inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String str) {
                super.onPageFinished(view, str);
                // postValue queues the update to the main thread, so observers get it on a later
                // loop pass rather than inside this callback.
                getUiState().postValue(new JsonPayload(1, webView));
            }
        });
        webView.loadUrl(str);
    }

    @Override
    protected void onCleared() {
        // Destroys the WebView when the ViewModel ends; clearing the field means a second call
        // does nothing.
        if (printWebView != null) {
            printWebView.destroy();
            printWebView = null;
        }
        super.onCleared();
    }
}
