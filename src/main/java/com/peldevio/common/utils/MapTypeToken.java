/*
 * Gson TypeToken subclass that records Map<String, Object> so the generic type survives erasure at
 * runtime.
 */
package com.peldevio.common.utils;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Map<String,Object>
 */
    class MapTypeToken extends TypeToken<Map<String, Object>> {
        public MapTypeToken() {

        }
}
