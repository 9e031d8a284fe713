package app.util;

import android.content.Context;
import android.content.res.Resources;

import app.ui.BaseActivity;

/** The system navigation bar: whether the device shows one and how tall it is. */
public class NavigationUtils {

    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Lets the hosting screen resize its bottom spacer to the navigation bar again. */
    public static void adaptNavigationBar(Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).updateBottomBanner();
        }
    }
}
