/*
 * Holds one label's name, timestamp, checked flag and file count as serializable data.
 */
package com.peldevio.db.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FileLabel implements Serializable {
    public String label;

    public long timeStamp;

    public boolean isChecked = false;

    public int fileCount;
}
