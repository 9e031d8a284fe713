/*
 * Feeds FileActionListener callbacks from the type 4 scan back to the activity: it stops once the
 * activity is destroyed, ignores progress, and shows each selected file in the scanning view.
 */
package com.peldevio.bisns.analysis.clean;

import filetype.FileActionListener;

import java.io.File;

public class DuplicateScanListener implements FileActionListener {
    private final ClearFileListActivity activity;

    public DuplicateScanListener(ClearFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isStopped() {
        return activity.isScanStopped();
    }

    @Override
    public void onProgress(int current, int total) {
    }

    @Override
    public void onFileSelected(File file) {
        activity.binding.scanningView.addFile(file);
    }
}
