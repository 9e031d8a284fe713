/*
 * Reads and writes float entries in a named private SharedPreferences file through the application
 * context: key picks the file and name picks the entry.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldevio.common.utils.AppContext;

public abstract class SpUtil {

    public static float getFloat2(String key, String name, float def) {
        SharedPreferences prefs = AppContext.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        return prefs.getFloat(name, def);
    }

    public static void putFloat(String key, String name, float value) {
        SharedPreferences prefs = AppContext.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(name, value);
        // apply writes in the background, and the in-memory value is visible to readers at once.
        editor.apply();
    }


}
