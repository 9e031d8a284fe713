/*
 * Base for the bridge objects. It holds the Context and WebView that subclasses use and hands
 * itself to a new JsToAndroidBridge.
 */
package com.peldevio.app.browser;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.mi.sdk.hybird.method.JsToAndroidBridge;

import jsbridge.JsInterface;

@Keep
public class NativeInterface implements JsInterface {

  protected Context mContext;
  protected WebView mWebView;

  public NativeInterface(Context context, WebView webView) {
    mContext = context;
    mWebView = webView;
  }

  public JsToAndroidBridge getJsToAndroidBridge() {
    return new JsToAndroidBridge(this);
  }

  /**
   * Drops both references. After this call, subclass methods that use mContext or mWebView see
   * null.
   */
  public void onDestroy() {
    mContext = null;
    mWebView = null;
  }

}
