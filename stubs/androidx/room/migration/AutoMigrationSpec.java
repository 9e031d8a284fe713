// Stand-in for AndroidX Room runtime (androidx.room:room-runtime): marker type for auto-migration specs.
package androidx.room.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface AutoMigrationSpec {
    default void onPostMigrate(SupportSQLiteDatabase db) {
    }
}
