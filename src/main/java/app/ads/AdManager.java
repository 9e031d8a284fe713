/*
 * Process-wide holder for one open ad. getInstance builds it lazily, the constructor reads its ad
 * key from a string resource, isReady reports whether an ad object is held, and dismissSplash
 * clears that object and sets the dismissed flag.
 */
package app.ads;

import com.peldevio.file.R;
import android.app.Activity;
import android.view.ViewGroup;

import app.ads2.BaseAd;

import app.adsdk.AdCallback;

import com.peldevio.common.utils.AppContext;

public class AdManager extends BaseAd {

    public static volatile AdManager instance;

    public AdManager() {
        adKey = AppContext.getContext().getString(R.string.csj_open);
    }

    /**
     * Double-checked locking on the volatile field creates at most one instance, even when several
     * threads call this at once.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public void refresh() {

    }

    public void showAd(ViewGroup layout, AdCallback callback) {

    }

    /** The splash that waited for the open ad is gone: the ad it held is used up. */
    public void dismissSplash(Activity activity) {
        adObject = null;
        dismissed = true;
    }

    @Override
    public boolean isReady() {
        return adObject != null;
    }

}
