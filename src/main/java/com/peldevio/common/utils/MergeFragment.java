/*
 * Gson TypeToken subclass that records the List<Object> type for generic deserialization.
 */
package com.peldevio.common.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * List<Object>
 * <p>
 */
class MergeFragment extends TypeToken<List<Object>> {
    public MergeFragment() {

    }
}
