package com.peldevio.base;

import android.os.SystemClock;

/**
 * Times how long a page was shown: start when it shows, stop when it goes away, then getDuration
 * gives the milliseconds between the two.
 */
public class PageTracker {

    public long startTime;
    public long duration;

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        duration = SystemClock.elapsedRealtime() - startTime;
    }

    public long getDuration() {
        return duration;
    }
}
