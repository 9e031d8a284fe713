package app.adsdk;

/**
 * The callback callers hand to AdManager for an interstitial. Only onClosed must be written;
 * exposure and failure are optional.
 */
public interface AdCallback extends AdShowListener {
    @Override
    default void onExposed() {
    }

    default void onFailed() {
    }
}
