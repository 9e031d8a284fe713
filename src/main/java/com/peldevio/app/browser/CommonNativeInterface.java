/*
 * Answers page requests for app, device, client and network details by building a JSON object from
 * utility getters. It then calls back into the page through doJavaScriptMethod, using the JS
 * function name the page sent as "method". Every reply follows the same path: the JSON text is
 * quote-escaped and loaded as a javascript: URL on the main thread through the WebView held by
 * NativeInterface. doAppCallH5 reuses that path to push app-started events to a fixed page
 * function, appCallH5.
 */
package com.peldevio.app.browser;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import app.util.AppInfoUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.common.utils.LogUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import jsbridge.JsMethod;
import jsbridge.JsParam;

import scheduler.Schedulers;

import util.NetworkUtils;

public class CommonNativeInterface extends NativeInterface {
  public static final String TAG = "CommonInterface";

  public CommonNativeInterface(Context mContext, WebView webView) {
    super(mContext, webView);
    this.mContext = mContext;
    this.mWebView = webView;
  }

  @JsMethod
  public void preLoadFinished(String methodName, String json) {
  }

  @JsMethod
  public void onCapturePage(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String params) {
  }

  @JsMethod
  public void reportRecommend(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
  }

  @JsMethod
  public void reportImpList(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
  }

  @JsMethod
  public void reportImpValidList(
      @JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
  }

  @JsMethod
  public void onCaptureReady(String methodName, String params) {
  }

  /**
   * Returns early when args is not a JSON object or has no eventName. Nothing further is done with
   * a valid event.
   */
  @JsMethod
  public void recordLog(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String params) {
    JSONObject data = JSON.parseObject(params);
    if (data == null) {
      return;
    }

    String eventName = data.getString("eventName");
    if (TextUtils.isEmpty(eventName)) {
      return;
    }
  }

  /**
   * The version code is sent as a string, so the page gets "123" rather than the number 123.
   */
  @JsMethod
  public void getAppInfo(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
    JSONObject data = new JSONObject();
    data.put("appVersionName", AppInfoUtils.getVersionName());
    data.put("appVersionCode", String.valueOf(AppInfoUtils.getVersionCode()));
    doJavaScriptMethod(methodName, data.toJSONString());
  }

  /**
   * 获取手机设备信息
   */
  @JsMethod
  public void getDeviceInfo(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
    doJavaScriptMethod(methodName, DeviceUtils.getDeviceInfo());
  }

  /**
   * Expects args to be JSON whose "action" value is used as the Intent action. The "extra" value
   * is read but never used.
   */
  @JsMethod
  public void jumpToTargetPage(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
    LogUtils.logDebug(TAG, "jumpToTargetPage()\nmethod:" + methodName + " args:" + args);

    JSONObject data = JSON.parseObject(args);
    String action = data.getString("action");
    data.getString("extra");
    Intent intent = new Intent(action);
    if (mContext != null) {
      mContext.startActivity(intent);
    }
  }

  /**
   * The reply carries three keys, networkType, available and wifi_rssi, each taken straight from
   * NetworkUtils.
   */
  @JsMethod
  public void obtainNetWorkStatus(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
    LogUtils.logDebug(TAG, "obtainNetWorkStatus()\nmethod:" + methodName + " args:" + args);
    JSONObject data = new JSONObject();
    data.put("networkType", NetworkUtils.getNetworkType());
    data.put("available", NetworkUtils.isAvailable());
    data.put("wifi_rssi", NetworkUtils.getWifiRssi());

    LogUtils.logDebug(TAG, "obtainNetWorkStatus() invoke h5 method:" + methodName + "; json: " + data.toJSONString());
    doJavaScriptMethod(methodName, data.toJSONString());
  }

  /**
   * 获取设备Id
   */
  @JsMethod
  public void getDeviceId(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
    JSONObject mess = new JSONObject();
    mess.put("deviceId", AppInfoUtils.getDeviceId());
    doJavaScriptMethod(methodName, mess.toJSONString());
  }

  /**
   * 获取客户端信息
   */
  @JsMethod
  public void getClientInfo(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
    JSONObject data = new JSONObject();
    data.put("appVersionName", AppInfoUtils.getVersionName());
    data.put("appVersionCode", String.valueOf(AppInfoUtils.getVersionCode()));
    data.put("deviceInfo", DeviceUtils.getDeviceInfo());
    data.put("deviceId", AppInfoUtils.getDeviceId());
    data.put("android_id", AppInfoUtils.getAndroidId());
    data.put("uuid", AppInfoUtils.getUuid());
    data.put("mccMnc", DeviceUtils.getMccMnc());
    data.put("apkch", AppInfoUtils.getChannel());
    data.put("countryCode", DeviceUtils.getCountryCode());
    data.put("language", DeviceUtils.getLanguage2());
    doJavaScriptMethod(methodName, data.toJSONString());
  }

  /**
   * Example: name "cb" with json {"a":"it's"} loads javascript:cb('{"a":"it\'s"}'). Each single
   * quote is escaped so it cannot end the single-quoted JS string around the payload. An empty
   * json gives cb(''), and a null json is concatenated as cb('null').
   */
  public void doJavaScriptMethod(String name, final String json) {
    final String jsFunction = name;
    final String callbackParam = !TextUtils.isEmpty(json) ? json.replace("'", "\\'") : json;
    // The script is loaded on the main thread; it is loaded as well if the pipeline reports an error
    Observable.just(true)
        .observeOn(Schedulers.mainThread())
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean aBoolean) {
            mWebView.loadUrl("javascript:" + jsFunction + "('" + callbackParam + "')");
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            mWebView.loadUrl("javascript:" + jsFunction + "('" + callbackParam + "')");
          }
        });
  }

  /**
   * Example: action "login", data "", method "onDone" gives
   * {"method":"login","callback":"onDone"}. Note that the "method" key holds the action, and
   * "data" and "callback" are left out when they are empty.
   */
  private String createAppCallH5ParamStr(String action, String data, String method) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("method", action);
    if (!TextUtils.isEmpty(data)) {
      jsonObject.put("data", data);
    }
    if (!TextUtils.isEmpty(method)) {
      jsonObject.put("callback", method);
    }
    return jsonObject.toJSONString();
  }

  public void doAppCallH5(String action, String data, String method) {
    doJavaScriptMethod("appCallH5", createAppCallH5ParamStr(action, data, method));
  }

}
