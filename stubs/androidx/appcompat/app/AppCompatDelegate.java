// Stand-in for AndroidX AppCompat (androidx.appcompat:appcompat): the app-wide night mode that AppCompatActivity applies to its configuration.
package androidx.appcompat.app;

import android.content.res.Configuration;

public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private static int sDefaultNightMode = MODE_NIGHT_UNSPECIFIED;

    AppCompatDelegate() {
    }

    public static void setDefaultNightMode(int mode) {
        switch (mode) {
            case MODE_NIGHT_NO:
            case MODE_NIGHT_YES:
            case MODE_NIGHT_FOLLOW_SYSTEM:
                sDefaultNightMode = mode;
                break;
            default:
                break;
        }
    }

    public static int getDefaultNightMode() {
        return sDefaultNightMode;
    }

    /** The uiMode night bits the default night mode asks for, or 0 when it follows the system. */
    static int nightUiModeFlag() {
        switch (sDefaultNightMode) {
            case MODE_NIGHT_NO:
                return Configuration.UI_MODE_NIGHT_NO;
            case MODE_NIGHT_YES:
                return Configuration.UI_MODE_NIGHT_YES;
            default:
                return 0;
        }
    }
}
