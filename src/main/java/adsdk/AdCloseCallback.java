package adsdk;

/**
 * Told when an open-screen ad is gone, whether it was shown and closed or there was none to show.
 */
public interface AdCloseCallback {
    void onClosed();
}
