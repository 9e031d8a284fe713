package gdtad;

import android.widget.FrameLayout;

import adsdk.AdCloseCallback;
import app.ads2.BaseAd;

/**
 * The GDT open-screen ad slot. isReady comes from BaseAd: only a loaded adObject that has not
 * expired counts.
 */
public class GdtAdManager extends BaseAd {
    public static volatile GdtAdManager instance;

    public static GdtAdManager getInstance() {
        if (instance == null) {
            synchronized (GdtAdManager.class) {
                if (instance == null) {
                    instance = new GdtAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing in this build loads an open-screen ad into adObject, so there is never one to put
     * into the container: the slot is cleared and the caller goes on as after a closed ad.
     */
    public void showAd(FrameLayout container, AdCloseCallback callback) {
        adObject = null;
        if (callback != null) {
            callback.onClosed();
        }
    }
}
