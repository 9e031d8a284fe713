// Stand-in for Tencent GDT ads SDK (com.qq.e / GDTSDK): starts without contacting anything; its ads then report no fill.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {
    private static volatile boolean initialized;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
        initialized = true;
    }

    /** Answers later on the main thread, as the SDK does; fails when initWithoutStart never ran. */
    public static void start(OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (initialized) {
                listener.onStartSuccess();
            } else {
                listener.onStartFailed(new IllegalStateException("GDTAdSdk.initWithoutStart was not called"));
            }
        });
    }
}
