/*
 * Tracks first app launch in shared preferences; recordFirstOpen sets the static firstOpen flag
 * and stores the first-open time once.
 */
package app.config2;

import com.peldevio.common.utils.SpUtils;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FirstOpenTracker {
    //是否首次打开
    public static boolean firstOpen = false;
    public static long firstOpenTime = 0;

    public static AtomicInteger launchCount = new AtomicInteger(0);

    // 用户是否首次打开应用
    public static void recordFirstOpen() {
        // A missing key reads as true, so only the first call ever sets firstOpen to true; writing
        // false makes every later call see false.
        boolean isFirstOpen = SpUtils.getBoolean2(PrefConstants.PREF_NAME, "is_first_open", true);
        if (isFirstOpen) {
            firstOpen = true;
            SpUtils.putBoolean(PrefConstants.PREF_NAME, "is_first_open", false);
        } else {
            firstOpen = false;
        }
        long first_open_time = SpUtils.getLong2(PrefConstants.PREF_NAME, "first_open_time", 0L);
        // Written only while the stored time is still 0, so later launches keep the original
        // timestamp.
        if (first_open_time == 0L) {
            SpUtils.putLong(PrefConstants.PREF_NAME, "first_open_time", System.currentTimeMillis());
        }
    }
}
