/*
 * Browser-page bridge that adds page-level actions to the shared device and network calls it
 * inherits. Pages call these methods by name through the @JsMethod annotation. Arguments come in
 * as the "method" and "args" strings. Several handlers take those arguments and do nothing with
 * them, and showToast only logs what it got. Both finish and closePage end the hosting Activity,
 * which is the context passed to the constructor.
 */
package com.peldevio.app.browser;

import android.app.Activity;
import android.webkit.WebView;

import jsbridge.JsMethod;
import jsbridge.JsParam;

import com.peldevio.common.utils.LogUtils;

public class BrowserNativeInterface extends CommonNativeInterface {
  public static final int AD_START_SHOW_INDEX = 1;
  public static final String TAG = "BrowserNativeInterface";

  public BrowserNativeInterface(Activity context, WebView webView) {
    super(context, webView);
  }

  @JsMethod
  public void findUsOnFacebook() {
  }

  @JsMethod
  public void showToast(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
    LogUtils.logDebug(TAG, "showToast()\nmethod:" + methodName + " args:" + args);
  }

  @JsMethod
  public void openSettingActivity() {
  }

  @JsMethod
  public void shareActivity(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
  }

  @JsMethod
  public void getLoginInfo(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String params) {
  }

  @JsMethod
  public void refreshToken(
      @JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String params) {
  }

  @JsMethod
  public void showLoginDialog(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String params) {
  }

  /**
   * Casts mContext to Activity with no null check, so this relies on onDestroy not having cleared
   * the context yet.
   */
  @JsMethod
  public void finish() {
    ((Activity) mContext).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ((Activity) mContext).finish();
      }
    });
  }

  /**
   * 关闭页面
   */
  @JsMethod
  public void closePage() {
    LogUtils.logDebug(TAG, "closePage()");

    if (mContext != null && !((Activity) mContext).isFinishing()) {
      ((Activity) mContext).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          ((Activity) mContext).finish();
        }
      });
    }
  }
}
