/*
 * Feeds FileActionListener callbacks from the type 5 scan back to the activity. It maps progress
 * onto the share of the scanning view's percentage that is left after its starting value, and
 * shows selected files in the view.
 */
package com.peldevio.bisns.analysis.clean;

import filetype.FileActionListener;

import java.io.File;

public class ImageScanListener implements FileActionListener {

    private final long totalUnits;
    private final int groupCount;
    private final int percentRange;
    private final int startPercent;
    private final ClearFileListActivity activity;

    public ImageScanListener(ClearFileListActivity activity, int groupCount, int startPercent, long totalUnits, int percentRange) {
        this.activity = activity;
        this.groupCount = groupCount;
        this.startPercent = startPercent;
        this.totalUnits = totalUnits;
        this.percentRange = percentRange;
    }

    @Override
    public boolean isStopped() {
        return activity.isScanStopped();
    }

    @Override
    public void onProgress(int current, int total) {
        // Example: with groupCount 10, totalUnits 100, startPercent 20 and percentRange 80,
        // current 2 and total 3 give 2 * 10 + 4 = 24, and the percent is 20 + 0.24 * 80 = 39.2.
        long remaining = (long) current * groupCount + (total + 1);
        float percent = startPercent + (remaining * 1f / totalUnits * percentRange);
        activity.binding.scanningView.setPercentProcess(percent);
    }

    @Override
    public void onFileSelected(File file) {
        activity.binding.scanningView.addFile(file);
    }
}
