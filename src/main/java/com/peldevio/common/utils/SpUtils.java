/*
 * Reads and writes single boolean, int and long values in private SharedPreferences files, where
 * type names the file and key the entry. Every method looks up the file through AppContext, so the
 * Application must be set first. Writes use apply, which updates the in-memory copy at once and
 * saves to disk in the background, so a later get in the same process sees the new value even
 * before it is persisted.
 */
package com.peldevio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SpUtils {

    /**
     * 读取SharedPreferences中boolean值
     *
     * @param key       设置的键值
     * @param defValues 默认值
     */
    public static boolean getBoolean2(String type, String key, boolean defValues) {

        Context context = AppContext.getContext();
        // MODE_PRIVATE keeps the file readable only by this app; using the same type string in a
        // put and a get selects the same file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        // The default is returned when the key is absent; a key stored as another type raises
        // ClassCastException.
        boolean result = sharedPreferences.getBoolean(key, defValues);
        return result;
    }

    /**
     * 读取SharedPreferences中int值
     *
     * @param key       设置的键值
     * @param defValues 默认值
     */
    public static int getInt2(String type, String key, int defValues) {

        Context context = AppContext.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        int result = sharedPreferences.getInt(key, defValues);
        return result;
    }

    /**
     * 读取SharedPreferences中long值
     */
    public static long getLong2(String type, String key, long defValues) {

        Context context = AppContext.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        long result = sharedPreferences.getLong(key, defValues);
        return result;
    }

    /**
     * 保存数据到SharedPreferences
     */
    public static void putBoolean(String type, String key, boolean values) {

        Context context = AppContext.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, values);
        // apply returns nothing, so a disk write failure is not reported to the caller.
        editor.apply();
    }

    /**
     * 保存数据到SharedPreferences
     */
    public static void putInt(String type, String key, int values) {

        Context context = AppContext.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, values);
        editor.apply();
    }

    /**
     * 保存数据到SharedPreferences
     */
    public static void putLong(String type, String key, long values) {

        Context context = AppContext.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, values);
        editor.apply();
    }


}
