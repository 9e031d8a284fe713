/*
 * Callback that ScanningView calls after its completion animation ends and it has hidden itself.
 */
package com.peldevio.view.scan;

public interface ScanningListener {
    void onCompletedAnimEnd();
}
