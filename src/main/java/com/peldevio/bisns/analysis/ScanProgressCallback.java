/*
 * Connects the duplicate finder to AnalysisActivity: stopping follows the activity's destroyed
 * flag, while selection and progress callbacks change nothing.
 */
package com.peldevio.bisns.analysis;

import filetype.FileActionListener;

import java.io.File;

public class ScanProgressCallback implements FileActionListener {

    private final AnalysisActivity activity;

    public ScanProgressCallback(AnalysisActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean isStopped() {
        return activity.isStopped();
    }

    @Override
    public void onFileSelected(File file) {
        activity.shouldClearDirectly();
    }

    @Override
    public void onProgress(int count, int size) {
    }
}
