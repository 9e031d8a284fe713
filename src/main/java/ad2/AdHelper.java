/*
 * Keeps one lazily created ad object whose key comes from AppStrings.getAdKey(), with
 * double-checked locking on the volatile field, and remembers a host activity through setActivity.
 */
package ad2;

import android.app.Activity;

import app.ads2.BaseAd;
import app.res.AppStrings;

import java.lang.ref.WeakReference;

public class AdHelper extends BaseAd {

    public static volatile AdHelper instance;

    public AdHelper() {
        adKey = AppStrings.getAdKey();
    }

    /**
     * The activity is held weakly, so storing it here does not stop it from being garbage
     * collected.
     */
    public WeakReference activityRef;

    public static AdHelper getInstance() {
        if (instance == null) {
            synchronized (AdHelper.class) {
                if (instance == null)
                    instance = new AdHelper();
            }
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
