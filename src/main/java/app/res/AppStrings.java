/*
 * Static getters that each resolve one string resource through the context returned by
 * MainApp.getAppContext(). Nothing is cached: every call looks the resource up again, so the text
 * follows the current resource configuration and the app context must be available at call time.
 */
package app.res;

import com.peldevio.MainApp;
import com.peldevio.R;

public abstract class AppStrings {

    public static String getAppString1() {
        return MainApp.getAppContext().getString(R.string.app_string_1);
    }

    public static String getAppString2() {
        return MainApp.getAppContext().getString(R.string.app_string_2);
    }

    public static String getAppString3() {
        return MainApp.getAppContext().getString(R.string.app_string_3);
    }

    public static String getAppString4() {
        return MainApp.getAppContext().getString(R.string.app_string_4);
    }

    public static String getAppString5() {
        return MainApp.getAppContext().getString(R.string.app_string_5);
    }

    public static String getAppString6() {
        return MainApp.getAppContext().getString(R.string.app_string_6);
    }

    /**
     * The ad-related values are read the same way as the plain strings. Whatever the resource file
     * holds is returned as is, with no parsing or validation here.
     */
    public static String getAdKey() {
        return MainApp.getAppContext().getString(R.string.ad_key);
    }

    public static String getBannerPosId() {
        return MainApp.getAppContext().getString(R.string.banner_pos_id);
    }

    public static String getInterstitialAdKey() {
        return MainApp.getAppContext().getString(R.string.interstitial_ad_key);
    }

    public static String getSettings() {
        return MainApp.getAppContext().getString(R.string.ad_settings);
    }
}
