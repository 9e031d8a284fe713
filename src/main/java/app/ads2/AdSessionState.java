/*
 * Process-wide ad timing held in static fields: when an ad last loaded, how many shows were
 * counted and when the last show happened, all from the wall clock. isFresh combines the count and
 * last show time.
 */
package app.ads2;

import android.text.TextUtils;

public abstract class AdSessionState {
    public static long loadTime;
    public static int showCount;
    public static long lastShownTime;

    public static void recordLoadTime() {
        loadTime = System.currentTimeMillis();
    }

    public static void incrementShowCount() {
        showCount += 1;
    }

    public static void recordShowTime() {
        lastShownTime = System.currentTimeMillis();
    }

    public static int getCallCount() {
        return showCount;
    }

    public static boolean isFresh(long maxAgeSeconds) {
        if (showCount == 0) {
            return false;
        }
        // For example, maxAgeSeconds 30 gives a 30000 ms window: a show 29999 ms ago is fresh, one
        // 30000 ms ago is not.
        return (System.currentTimeMillis() - lastShownTime) < maxAgeSeconds * 1000;
    }

    public static boolean isMainHome(String scene) {
        return TextUtils.equals(scene, "fm_main_home");
    }
}
