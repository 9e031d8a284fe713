package com.peldevio.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a list of label names as JSON text in one column and reads it back. null stays null
 * both ways.
 */
public class ListConverters {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String toJson(List list) {
        if (list == null) {
            return null;
        }
        return GSON.toJson(list);
    }

    @TypeConverter
    public static List<String> fromJson(String json) {
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, new TypeToken<List<String>>() { }.getType());
    }
}
