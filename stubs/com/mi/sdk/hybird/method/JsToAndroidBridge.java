// Stand-in for the hybrid JS-bridge SDK (com.mi.sdk.hybird): the object a WebView exposes to its page.
package com.mi.sdk.hybird.method;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mi.sdk.hybird.JsResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import jsbridge.JsInterface;
import jsbridge.JsMethod;
import jsbridge.JsParam;

public class JsToAndroidBridge {
    private final JsInterface target;

    public JsToAndroidBridge(JsInterface target) {
        this.target = target;
    }

    /**
     * The page calls {@code callNative('{"actionId":1,"action":"getAppInfo","method":"cb","args":{}}')}: the
     * {@link JsMethod} named by "action" runs with each {@link JsParam} taken from the call's field of that name.
     * The answer is a {@link JsResult}: 200 when the method ran, 404 when there is none, 500 when it failed.
     */
    @JavascriptInterface
    public String callNative(String json) {
        JSONObject call = JSON.parseObject(json);
        JsResult result = JsResult.actionId(call.getIntValue("actionId"));
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(call.getString("action")) || !method.isAnnotationPresent(JsMethod.class)) {
                continue;
            }
            Annotation[][] annotations = method.getParameterAnnotations();
            Object[] args = new Object[annotations.length];
            for (int i = 0; i < args.length; i++) {
                for (Annotation a : annotations[i]) {
                    if (a instanceof JsParam) {
                        args[i] = call.getString(((JsParam) a).value());
                    }
                }
            }
            try {
                method.invoke(target, args);
                return result.setResponseCode(JsResult.CODE_SUCCESS).toJson();
            } catch (Exception e) {
                return result.setResponseCode(JsResult.CODE_NATIVE_ERROR).setResultMessage(String.valueOf(e.getCause())).toJson();
            }
        }
        return result.setResponseCode(JsResult.CODE_404).toJson();
    }
}
