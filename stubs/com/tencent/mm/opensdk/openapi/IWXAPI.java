// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android): the API handle the app registers.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}
