// Stand-in for AndroidX Room runtime (androidx.room:room-runtime): column lookup by name for generated DAO code.
package androidx.room.util;

import android.database.Cursor;

/**
 * Unlike Room, no suffix match (a dot followed by the name) is tried on API 25 and below.
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndex(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        return c.getColumnIndex("`" + name + "`");
    }

    public static int getColumnIndexOrThrow(Cursor c, String name) {
        int index = getColumnIndex(c, name);
        if (index >= 0) {
            return index;
        }
        String availableColumns = String.join(", ", c.getColumnNames());
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: [" + availableColumns + "]");
    }
}
