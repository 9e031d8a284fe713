/*
 * Shows a local HTML file in a WebView. initViews binds the reader layout, hands the WebView to
 * WebViewHelper and installs a chrome client that feeds load progress into the progress bar.
 * loadContent then loads the file as a file URI, and the bar is hidden once progress reaches 100.
 */
package com.peldevio.bisns.reader.html;

import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.banner.BannerHelper;
import app.binding.WebReaderBinding;
import app.reader.ReaderActivity;

import com.peldevio.bisns.R;

import webview.WebViewHelper;

public class HtmlReaderActivity extends ReaderActivity {
  public WebReaderBinding binding;

  @Override
  public int getLayoutId() {
    return R.layout.html_reader_activity;
  }

  @Override
  public String getPageName() {
    return "ac_reader_html";
  }

  @Override
  public void hideCsjBannerView(View bannerView) {
    BannerHelper.hideBanner(this, bannerView);
  }

  @Override
  public void hideHwBannerView(View bannerView) {
    BannerHelper.onPause(this, bannerView);
  }

  @Override
  public void initViews() {
    // The binding is built from the view with id reader, so that view must exist in
    // html_reader_activity.
    this.binding = WebReaderBinding.bind(findViewById(R.id.reader));
    WebViewHelper.bindWebView(this, binding.webView);
    WebChromeClient chromeClient = new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        binding.progressBar.setProgress(newProgress);
        // At 100 the bar is set to GONE; nothing in this class makes it visible again for a later
        // load.
        if (newProgress >= 100) {
          binding.progressBar.setVisibility(View.GONE);
        }
      }
    };
    // Set after WebViewHelper.bindWebView, so this client replaces any chrome client the helper
    // may have installed.
    binding.webView.setWebChromeClient(chromeClient);
  }

  @Override
  public void onPagePause(View bannerView) {
    BannerHelper.pauseBanner(this, bannerView);
  }

  @Override
  public void onPageResume(View bannerView) {
    BannerHelper.resumeBanner(this, bannerView);
  }

  @Override
  public void loadContent(boolean toUpdate) {
    // toUpdate is ignored; every call loads the file's URI again.
    binding.webView.loadUrl(Uri.fromFile(file).toString());
  }
}
