/*
 * Process-wide singleton of runtime settings parsed from strings: an enabled flag, a timeout that
 * grows with the ad call count, and a version-code limit.
 */
package app.config2;

import android.text.TextUtils;

import app.ads2.AdSessionState;
import app.util.AppInfoUtils;

public class RuntimeConfig {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile RuntimeConfig instance;
    public boolean enabled = true;
    public int timeoutSeconds = 30;
    public int limit = -1;

    public static RuntimeConfig getInstance() {
        if (instance == null) {
            synchronized (RuntimeConfig.class) {
                if (instance == null) {
                    instance = new RuntimeConfig();
                }
            }
        }
        return instance;
    }

    public int getAdjustedTimeout() {
        // Adds 15 seconds per recorded call and caps at 120: with 30 and 3 calls it gives 75; with
        // 7 calls, 135 is capped to 120.
        int adjusted = timeoutSeconds + AdSessionState.getCallCount() * 15;
        return adjusted > 120 ? 120 : adjusted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTimeoutSeconds(String timeoutSec) {
        // Empty or non-numeric input falls back to 30 seconds; any parsed integer, negatives
        // included, is kept as is.
        if (TextUtils.isEmpty(timeoutSec)) {
            timeoutSeconds = 30;
            return;
        }
        try {
            timeoutSeconds = Integer.parseInt(timeoutSec);
        } catch (Exception ignored) {
            timeoutSeconds = 30;
        }
    }

    public void setLimit(String limitVersionCode) {
        // Empty or unparseable input resets the limit to -1.
        if (TextUtils.isEmpty(limitVersionCode)) {
            limit = -1;
            return;
        }
        try {
            limit = Integer.parseInt(limitVersionCode);
        } catch (Exception ignored) {
            limit = -1;
        }
    }

    public boolean isOverLimit() {
        // True only when the limit exceeds this build's version code; with -1 it is false for any
        // version code of zero or more.
        return limit > AppInfoUtils.getVersionCode();
    }
}
