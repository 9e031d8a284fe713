// Stand-in for AndroidX Room runtime (androidx.room:room-runtime): what RoomDatabase.Builder hands to the database.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

/**
 * Holds the builder's settings as public fields for RoomDatabase.init.
 */
public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final List<RoomDatabase.Callback> callbacks;
    public final boolean allowMainThreadQueries;
    public final boolean requireMigration;

    public DatabaseConfiguration(Context context, String name,
                                 SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory,
                                 List<RoomDatabase.Callback> callbacks,
                                 boolean allowMainThreadQueries, boolean requireMigration) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.requireMigration = requireMigration;
    }

    /** Without fallbackToDestructiveMigration() every version change needs a migration. */
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        // Both versions are ignored here, unlike Room, which also weighs downgrades and versions
        // given to fallbackToDestructiveMigrationFrom.
        return requireMigration;
    }
}
