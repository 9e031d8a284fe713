/*
 * Holds shared constants for a file picker: selection types 0 to 2, modes 0 and 1, and
 * DEFAULT_DIR, which is read once from external storage when the class loads.
 */
package com.peldevio.view.dialog;

import android.os.Environment;

public abstract class DialogConfigs {
    public static final String DEFAULT_DIR;

    public static final int DIR_SELECT = 1;

    public static final String DIRECTORY_SEPERATOR = "/";

    public static final int FILE_AND_DIR_SELECT = 2;

    public static final int FILE_SELECT = 0;

    public static final int MULTI_MODE = 1;

    public static final int SINGLE_MODE = 0;

    public static final String STORAGE_DIR = "mnt";

    static {
        DEFAULT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
