package app.adsdk;

/**
 * Told when an interstitial is shown (onExposed) and when it is gone or could not be shown
 * (onClosed).
 */
public interface AdShowListener {
    void onClosed();

    void onExposed();
}
