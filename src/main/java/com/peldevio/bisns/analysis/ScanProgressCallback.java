package com.peldevio.bisns.analysis;

import scanlistener.ScanListener;

import java.io.File;

/**
 * Passed to the duplicate scan. Progress is ignored, and only the activity's stopped flag is
 * reported back.
 */
public class ScanProgressCallback implements ScanListener {

    private final AnalysisActivity activity;

    public ScanProgressCallback(AnalysisActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean isCleanRunning() {
        return activity.isStopped();
    }

    @Override
    public void onFileCleaned(File file) {
        activity.shouldClearDirectly();
    }

    @Override
    public void onCleanProgress(int count, int size) {
    }
}
