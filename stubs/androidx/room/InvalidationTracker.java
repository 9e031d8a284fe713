// Stand-in for AndroidX Room runtime (androidx.room:room-runtime): knows a database's tables; nothing in the app observes them.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class InvalidationTracker {
    final RoomDatabase database;
    final String[] tableNames;
    final Map<String, String> shadowTablesMap;
    final Map<String, Set<String>> viewTables;
    private volatile boolean initialized;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
                               Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.shadowTablesMap = shadowTablesMap;
        this.viewTables = viewTables;
        this.tableNames = new String[tableNames.length];
        for (int i = 0; i < tableNames.length; i++) {
            String name = tableNames[i].toLowerCase(Locale.US);
            String shadow = shadowTablesMap.get(tableNames[i]);
            this.tableNames[i] = shadow != null ? shadow.toLowerCase(Locale.US) : name;
        }
    }

    /** Called once the database is open; from then on the tracker belongs to that connection. */
    void internalInit(SupportSQLiteDatabase db) {
        synchronized (this) {
            initialized = true;
        }
    }
}
