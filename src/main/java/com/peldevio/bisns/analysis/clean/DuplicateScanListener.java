package com.peldevio.bisns.analysis.clean;

import scan.ScanListener;

import java.io.File;

/**
 * Sends each duplicate found to the scanning view and stops once the page's scan is stopped.
 * Progress callbacks are ignored.
 */
public class DuplicateScanListener implements ScanListener {
    private final ClearFileListActivity activity;

    public DuplicateScanListener(ClearFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isCancelled() {
        return activity.isScanStopped();
    }

    @Override
    public void onProgress(int current, int total) {
    }

    @Override
    public void onFileFound(File file) {
        activity.binding.scanningView.addFile(file);
    }
}
