package adcallback;

import app.adsdk.AdCallback;

import com.peldevio.bisns.cmn.FileOprResultActivity;

/**
 * Interstitial callback of the result screen: once the interstitial is gone, or could not be
 * shown, the screen shows its banner.
 */
public final class InterstitialCallback implements AdCallback {
    private final FileOprResultActivity activity;

    public InterstitialCallback(FileOprResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        if (!activity.isFinishing() && !activity.destroyed) {
            activity.showResultAd();
        }
    }
}
