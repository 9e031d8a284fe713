/*
 * Null-tolerant emptiness checks for collections: a null collection counts as empty, so isNotEmpty
 * is exactly the negation of isEmpty.
 */
package com.peldevio.common.utils;

import java.util.Collection;

public abstract class CollectionUtils {
    public static boolean isNotEmpty(Collection collection) {
        return collection != null && collection.size() > 0;
    }

    /**
     * 集合判空
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }
}
