package com.peldevio.common.utils;

import android.content.Context;

/**
 * dp to pixel conversion with the display density of the given context, rounded to the nearest
 * pixel: 8dp at density 3 is 24 px.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
