package adcallback;

import app.adsdk.AdCallback;

import com.peldevio.bisns.cmn.FileOprResultActivity;

/**
 * Interstitial callback. Given the result screen, it shows that screen's banner once the
 * interstitial is gone or could not be shown; other screens subclass it and write their own
 * onClosed.
 */
public class InterstitialCallback implements AdCallback {
    private final FileOprResultActivity activity;

    public InterstitialCallback() {
        this(null);
    }

    public InterstitialCallback(FileOprResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        if (activity != null && !activity.isFinishing() && !activity.destroyed) {
            activity.showResultAd();
        }
    }
}
