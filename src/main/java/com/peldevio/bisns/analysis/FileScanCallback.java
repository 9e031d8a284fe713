package com.peldevio.bisns.analysis;

import java.io.File;

import scanlistener.ScanListener;

/**
 * Shows each file found by the combined scan in the scanning animation, except in direct-clear
 * mode, where that view is hidden.
 */
public class FileScanCallback implements ScanListener {

    private final AnalysisActivity activity;

    public FileScanCallback(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isStopped() {
        return activity.isStopped();
    }

    @Override
    public void onFileFound(int type, File file) {
        if (!activity.shouldClearDirectly()) {
            activity.binding.scanningView.addFile(type, file);
        }
    }
}
