/*
 * Sends analytics events for the storage analysis and its clean list. A category click carries its
 * type and a clean click carries nothing. Confirm and start events both carry a CleanSummary's
 * file count and total size.
 */
package stats;

import com.peldevio.bisns.analysis.clean.ClearFileListActivity;

import java.util.HashMap;
import java.util.Map;

import app.analytics.Analytics;

/**
 * Analytics events of the storage analysis and its clean list.
 */
public class CleanStatistics {

    /** A category row of the analysis was opened. */
    public static void report(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        Analytics.logEventWithParams("analysis_item_click", params);
    }

    public static void onCleanClicked() {
        Analytics.logEvent("analysis_clean_click");
    }

    public static void onCleanConfirmed(ClearFileListActivity.CleanSummary summary) {
        Analytics.logEventWithParams("analysis_clean_confirm", toParams(summary));
    }

    public static void onCleanStarted(ClearFileListActivity.CleanSummary summary) {
        Analytics.logEventWithParams("analysis_clean_start", toParams(summary));
    }

    /**
     * Both clean events share these keys, so confirmed and started totals can be compared
     * directly.
     */
    private static Map<String, Object> toParams(ClearFileListActivity.CleanSummary summary) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", summary.fileCount);
        params.put("size", summary.totalSize);
        return params;
    }
}
