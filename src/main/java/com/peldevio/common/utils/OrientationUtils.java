/*
 * Reports landscape orientation from an activity's current resource configuration; a null
 * activity, portrait or undefined orientation all yield false.
 */
package com.peldevio.common.utils;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Orientation Utils
 *
 */

public abstract class OrientationUtils {


    /**
     * whether the activity is in landscape orientation
     */
    public static boolean isLandscape(Activity activity) {
        if (null != activity) {
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return true;
            }
        }
        return false;
    }
}
