package app.scanner;

/**
 * Told by FileScanner.finishScan when an image scan ends, with whether it succeeded.
 */
public interface ScanListener {
    void onScanFinished(boolean success);
}
