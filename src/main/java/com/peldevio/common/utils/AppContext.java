/*
 * Holds the process-wide Application in a static field so static helpers such as DeviceUtils,
 * SpUtils and ToastUtils can reach a Context; setApplication must run before getContext.
 */
package com.peldevio.common.utils;

import android.app.Application;
import android.content.Context;

public abstract class AppContext {

    public static Application application;

    public static void setApplication(Application application) {
        AppContext.application = application;
    }

    public static Context getContext() {
        // Throws NullPointerException if setApplication has not been called yet.
        return application.getApplicationContext();
    }

    public static Application getApplication() {
        return application;
    }

}
