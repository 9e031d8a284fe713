package com.peldevio.app.browser;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import appinfo.AppInfo;

import callback.Receiver;

import json.JsonObject;
import json.JsonUtils;

import jsbridge.JsMethod;
import jsbridge.JsParam;

import log.Logger;

import reactive.Pipeline;

import scheduler.RxSchedulers;

import util.DeviceUtils;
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

  @JsMethod
  public void recordLog(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String params) {
    JsonObject data = JsonUtils.parse(params);
    if (data == null) {
      return;
    }

    String eventName = data.getString("eventName");
    if (TextUtils.isEmpty(eventName)) {
      return;
    }
  }

  @JsMethod
  public void getAppInfo(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
    JsonObject data = new JsonObject();
    data.put("appVersionName", AppInfo.getVersionName());
    data.put("appVersionCode", String.valueOf(AppInfo.getVersionCode()));
    doJavaScriptMethod(methodName, data.toJsonString());
  }

  /**
   * 获取手机设备信息
   */
  @JsMethod
  public void getDeviceInfo(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
    doJavaScriptMethod(methodName, DeviceUtils.getDeviceInfo());
  }

  @JsMethod
  public void jumpToTargetPage(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
    Logger.print(TAG, "jumpToTargetPage()\nmethod:" + methodName + " args:" + args);

    JsonObject data = JsonUtils.parse(args);
    String action = data.getString("action");
    data.getString("extra");
    Intent intent = new Intent(action);
    if (mContext != null) {
      mContext.startActivity(intent);
    }
  }

  @JsMethod
  public void obtainNetWorkStatus(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
    Logger.print(TAG, "obtainNetWorkStatus()\nmethod:" + methodName + " args:" + args);
    JsonObject data = new JsonObject();
    data.put("networkType", NetworkUtils.getNetworkType());
    data.put("available", NetworkUtils.isAvailable());
    data.put("wifi_rssi", NetworkUtils.getWifiRssi());

    Logger.print(TAG, "obtainNetWorkStatus() invoke h5 method:" + methodName + "; json: " + data.toJsonString());
    doJavaScriptMethod(methodName, data.toJsonString());
  }

  /**
   * 获取设备Id
   */
  @JsMethod
  public void getDeviceId(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
    JsonObject mess = new JsonObject();
    mess.put("deviceId", AppInfo.getDeviceId());
    doJavaScriptMethod(methodName, mess.toJsonString());
  }

  /**
   * 获取客户端信息
   */
  @JsMethod
  public void getClientInfo(@JsParam(value = "method") final String methodName,
      @JsParam(value = "args") final String args) {
    JsonObject data = new JsonObject();
    data.put("appVersionName", AppInfo.getVersionName());
    data.put("appVersionCode", String.valueOf(AppInfo.getVersionCode()));
    data.put("deviceInfo", DeviceUtils.getDeviceInfo());
    data.put("deviceId", AppInfo.getDeviceId());
    data.put("android_id", AppInfo.getAndroidId());
    data.put("uuid", AppInfo.getUuid());
    data.put("mccMnc", DeviceUtils.getMccMnc());
    data.put("apkch", AppInfo.getChannel());
    data.put("countryCode", DeviceUtils.getCountryCode());
    data.put("language", DeviceUtils.getLanguage());
    doJavaScriptMethod(methodName, data.toJsonString());
  }

  public void doJavaScriptMethod(String name, final String json) {
    final String jsFunction = name;
    final String callbackParam = !TextUtils.isEmpty(json) ? json.replace("'", "\\'") : json;
    // The script is loaded on the main thread; it is loaded as well if the pipeline reports an error
    Pipeline.just(true)
        .observeOn(RxSchedulers.mainThread())
        .subscribe(new Receiver<Boolean>() {
          @Override
          public void accept(Boolean aBoolean) {
            mWebView.loadUrl("javascript:" + jsFunction + "('" + callbackParam + "')");
          }
        }, new Receiver<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            mWebView.loadUrl("javascript:" + jsFunction + "('" + callbackParam + "')");
          }
        });
  }

  private String createAppCallH5ParamStr(String action, String data, String method) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.put("method", action);
    if (!TextUtils.isEmpty(data)) {
      jsonObject.put("data", data);
    }
    if (!TextUtils.isEmpty(method)) {
      jsonObject.put("callback", method);
    }
    return jsonObject.toJsonString();
  }

  public void doAppCallH5(String action, String data, String method) {
    if (!TextUtils.isEmpty(data)) {
      data = data.replace("'", "\\'");
    }
    doJavaScriptMethod("appCallH5", createAppCallH5ParamStr(action, data, method));
  }

}
