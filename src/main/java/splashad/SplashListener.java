package splashad;

/** The host of a splash fragment, told when the splash is over. */
public interface SplashListener {
    void onSplashClosed();
}
