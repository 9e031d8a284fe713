/*
 * Holds a show count and a time value, both set to 0 by resetData.
 */
package com.peldevio.entity.detect;

public class NotificationDetectShowInfo {
    public int count;

    public long time;

    public void resetData() {
        count = 0;
        time = 0;
    }
}
