/*
 * Holds a general count, a time and per-kind popup and ad counters. resetData zeroes all six
 * fields, so any new counter must be added there too.
 */
package com.peldevio.entity.detect;

public class PopDetectShowInfo {
    public int count;

    public long time;

    public int adShowCount;

    public int largeFilePopShowCount;

    public int similarFilePopShowCount;

    public int blankFilePopShowCount;

    public void resetData() {
        count = 0;
        time = 0;
        adShowCount = 0;
        largeFilePopShowCount = 0;
        similarFilePopShowCount = 0;
        blankFilePopShowCount = 0;
    }
}
