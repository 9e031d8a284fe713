package com.peldevio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon style of an activity's window.
 * The "light" modes (setLightMode, setLightStatusMode, setDarkText, setStatusBarStyle,
 * makeTransparent) are for light bars and draw dark icons; the dark modes (setDarkMode,
 * setLightStatusBar, refresh, applyStatusBarStyle) are for dark bars and draw light icons.
 */
public class StatusBarUtils {

    /**
     * Paints the status bar with {@code color}, darkened by {@code alpha} (0 keeps the colour,
     * 255 gives black).
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    public static void setColor(Activity activity, int color, int alpha) {
        setStatusBarColor(activity, color, alpha);
    }

    /** A black status bar with the given opacity over the content colour. */
    public static void setStatusBarAlpha(Activity activity, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    /** Lets the content draw under a fully transparent status bar. */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setLightMode(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void setLightStatusMode(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void setDarkText(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void setStatusBarStyle(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void makeTransparent(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void setDarkMode(Activity activity) {
        setDarkIcons(activity, false);
    }

    public static void setLightStatusBar(Activity activity) {
        setDarkIcons(activity, false);
    }

    public static void refresh(Activity activity) {
        setDarkIcons(activity, false);
    }

    public static void applyStatusBarStyle(Activity activity) {
        setDarkIcons(activity, false);
    }

    /** Height of the system status bar in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static void setDarkIcons(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static int darken(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(255, red, green, blue);
    }
}
