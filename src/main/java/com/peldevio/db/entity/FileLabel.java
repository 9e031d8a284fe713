package com.peldevio.db.entity;

import c.a_2;

import java.io.Serializable;

@a_2
public class FileLabel implements Serializable {
    /**
     * Primary key of file_label, so it must be non-null and unique.
     */
    public String label;

    public long timeStamp;

    public boolean isChecked = false;

    public int fileCount;
}
