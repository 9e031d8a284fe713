/*
 * Gson TypeToken subclass that records List<Map<String, Object>>, for lists of JSON objects read
 * as maps.
 */
package com.peldevio.common.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * List<Map<String,Object>>
 */
class SplitFragment extends TypeToken<List<Map<String, Object>>> {
    public SplitFragment() {

    }
}
