// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android): WeChat is not installed here, so registering fails.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // No WeChat app to register with on this device.
        return registerAppId -> false;
    }
}
