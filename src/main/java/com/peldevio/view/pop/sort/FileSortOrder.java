package com.peldevio.view.pop.sort;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Sort direction of a file list: 1 ascending, 2 descending.
 */
@IntDef({1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface FileSortOrder {
}
