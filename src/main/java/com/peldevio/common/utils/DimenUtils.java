package com.peldevio.common.utils;

import android.content.Context;

/** dp to pixel conversion; {@link #dp} keeps the fraction, {@link #dpToPx} rounds to whole pixels. */
public class DimenUtils {

    public static float dp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
