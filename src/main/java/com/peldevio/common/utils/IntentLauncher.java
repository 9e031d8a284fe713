package com.peldevio.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands links a web page opens to the apps that handle them. Each method returns true when an
 * app was started and false when none can take the link, so the caller can fall back.
 */
public class IntentLauncher {

    /** A mailto: link goes to a mail app. */
    public static boolean handleMailto(Activity activity, String url) {
        return start(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
    }

    /** A link of another scheme than http or https goes to the app for that scheme; web links stay with the caller. */
    public static boolean handleScheme(Activity activity, String url) {
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        return start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** A market: link goes to an app store. */
    public static boolean handleMarket(Activity activity, String url) {
        return start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Any link goes to the app that views it. */
    public static boolean openUrl(Activity activity, String url) {
        return start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static boolean start(Activity activity, Intent intent) {
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
