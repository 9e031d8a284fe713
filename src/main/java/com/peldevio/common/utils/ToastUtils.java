/*
 * Shows toasts from any thread by posting to a Handler on the main looper, and reuses one shared
 * Toast: the first call creates it, and later calls change its text and duration and show it
 * again, so a new message replaces the one on screen instead of queueing. The String and
 * resource-ID entry points share this logic, and the shortcuts without a Context take one from
 * AppContext.
 */
package com.peldevio.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * toast提示工具类
 * <p>
 */
public abstract class ToastUtils {
    /**
     * Created when the class loads and bound to the main looper, so every posted toast runs on the
     * UI thread, whatever thread posted it.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The shared Toast; inside this class it is read and written only in posted runnables, so on
     * the main thread.
     */
    public static Toast currentToast = null;

    public static Toast getToast() {
        return currentToast;
    }

    public static Toast setToast(Toast toast) {
        return currentToast = toast;
    }

    /**
     * 短时间显示
     *
     * @param context
     * @param text
     */
    public static void showShortText(Context context, String text) {
        // Null or empty text returns before anything is posted.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ToastUtils.getToast() != null) {
                    ToastUtils.getToast().setText(text);
                    ToastUtils.getToast().setDuration(Toast.LENGTH_SHORT);
                } else {
                    // The application context is used so the cached toast holds no reference to an
                    // Activity.
                    ToastUtils.setToast(Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT));
                }
                ToastUtils.getToast().show();
            }
        });
    }

    /**
     * 长时间显示
     *
     * @param context
     * @param text
     */
    public static void showLongText(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ToastUtils.getToast() != null) {
                    ToastUtils.getToast().setText(text);
                    ToastUtils.getToast().setDuration(Toast.LENGTH_LONG);
                } else {
                    ToastUtils.setToast(Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG));
                }
                ToastUtils.getToast().show();
            }
        });
    }

    /**
     * 短时间显示
     *
     * @param resId
     */
    public static void showShortResourceIn(final Context context, final int resId) {
        // Zero or negative resource IDs are rejected before posting.
        if (resId <= 0) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ToastUtils.getToast() != null) {
                    // setText(int) resolves the string resource through the toast's own context.
                    ToastUtils.getToast().setText(resId);
                    ToastUtils.getToast().setDuration(Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.setToast(Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT));
                }
                ToastUtils.getToast().show();
            }
        });
    }

    /**
     * Takes the context from AppContext, so setApplication must have been called.
     */
    public static void showShortResource(int resId) {
        showShortResourceIn(AppContext.getContext(), resId);
    }

    public static void showShort(int resId) {
        showShortResource(resId);
    }

    public static void show(int resId) {
        showShortResource(resId);
    }


    public static void showShortMessage(String s) {
        showShortText(AppContext.getContext(), s);
    }

    public static void showLongMessage(String s) {
        showLongText(AppContext.getContext(), s);
    }
}
