/*
 * Links the media scan in FileAnActivity.runAnalysis to the activity: each found file goes to the
 * scanning view under its own type unless clear-directly mode is on, and the scan stops once the
 * activity is destroyed.
 */
package com.peldevio.bisns.analysis;

import java.io.File;

import scanlistener.ScanListener;

public class FileScanCallback implements ScanListener {

    private final FileAnActivity activity;

    public FileScanCallback(FileAnActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isStopped() {
        return FileAnActivity.isScanStopped(activity);
    }

    @Override
    public void onFileFound(int type, File file) {
        if (!FileAnActivity.isClearDirectlyOf(activity)) {
            FileAnActivity.getBinding(activity).scanningView.addFile(type, file);
        }
    }
}
