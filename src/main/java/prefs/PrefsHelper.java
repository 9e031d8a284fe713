package prefs;

import com.peldevio.common.utils.SpUtils;

import app.config2.PrefConstants;

/** The app's small settings (list scopes, sort modes, one-time tips and flags), kept in the common preferences file. */
public class PrefsHelper {

    private static final String KEY_TIP_DISMISSED = "file_tip_dismissed";
    private static final String KEY_ARROW_HIDDEN = "scope_arrow_hidden";
    private static final String KEY_QUICK_DIRS_IMPORTED = "quick_dirs_imported";
    private static final String KEY_PIN_COUNT = "pinned_folder_count";
    private static final String KEY_SORT_MODE = "sort_mode_";

    /** The stored value, 0 when none was stored. */
    public static int getInt(String key) {
        return SpUtils.getInt2(PrefConstants.PREF_NAME, key, 0);
    }

    public static void putInt(String key, int value) {
        SpUtils.putInt(PrefConstants.PREF_NAME, key, value);
    }

    public static boolean isTipDismissed() {
        return SpUtils.getBoolean2(PrefConstants.PREF_NAME, KEY_TIP_DISMISSED, false);
    }

    public static void dismissTip() {
        SpUtils.putBoolean(PrefConstants.PREF_NAME, KEY_TIP_DISMISSED, true);
    }

    public static void markTipDismissed() {
        dismissTip();
    }

    public static boolean isArrowHidden() {
        return SpUtils.getBoolean2(PrefConstants.PREF_NAME, KEY_ARROW_HIDDEN, false);
    }

    /** Sort mode saved for one list scope, 0 (the default order) when none was saved. */
    public static int getSortMode(String scopeKey) {
        return getInt(KEY_SORT_MODE + scopeKey);
    }

    public static void saveSortMode(String scopeKey, int sortMode) {
        putInt(KEY_SORT_MODE + scopeKey, sortMode);
    }

    public static boolean isQuickDirsImported() {
        return SpUtils.getBoolean2(PrefConstants.PREF_NAME, KEY_QUICK_DIRS_IMPORTED, false);
    }

    public static void setQuickDirsImported() {
        SpUtils.putBoolean(PrefConstants.PREF_NAME, KEY_QUICK_DIRS_IMPORTED, true);
    }

    /** Counts the folders the user has pinned. */
    public static void onPinAdded() {
        putInt(KEY_PIN_COUNT, getInt(KEY_PIN_COUNT) + 1);
    }
}
