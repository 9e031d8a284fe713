package app.unzip;

/**
 * Callback a caller may hand to UnzipDialogs.showUnzipDialogWithCallback. The dialog only
 * accepts it; every caller in the app passes null, so it declares nothing.
 */
public interface UnzipCallback {
}
