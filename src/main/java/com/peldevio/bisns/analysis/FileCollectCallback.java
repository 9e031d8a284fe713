/*
 * Sends each file chosen by FileCollector.findDuplicates in FileAnActivity to the scanning view,
 * and tells the collector to stop once the activity is destroyed.
 */
package com.peldevio.bisns.analysis;

import java.io.File;

import filetype.FileActionListener;

public class FileCollectCallback implements FileActionListener {

    private final FileAnActivity activity;

    public FileCollectCallback(FileAnActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isStopped() {
        return FileAnActivity.isCollectStopped(activity);
    }

    @Override
    public void onProgress(int type, int total) {

    }

    @Override
    public void onFileSelected(File file) {
        if (!FileAnActivity.isClearDirectlyOf(activity)) {
            // Files are drawn under type 10, and none are added in clear-directly mode.
            FileAnActivity.getBinding(activity).scanningView.addFile(10, file);
        }
    }
}
