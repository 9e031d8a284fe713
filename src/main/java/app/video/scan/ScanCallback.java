/*
 * finishScan passes its forced flag to this callback when a scan ends.
 */
package app.video.scan;

public interface ScanCallback {
    void onFinished(boolean forced);
}
