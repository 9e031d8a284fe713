package com.peldevio.view.pop.sort;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Sort key of a file list: 1 modification date, 2 name, 3 size.
 */
@IntDef({1, 2, 3})
@Retention(RetentionPolicy.SOURCE)
public @interface FileSortType {
}
