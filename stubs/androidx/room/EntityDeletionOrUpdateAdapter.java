// Stand-in for AndroidX Room runtime (androidx.room:room-runtime): binds an entity's key onto a shared DELETE/UPDATE and runs it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected abstract String createQuery();

    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    public final int handle(T entity) {
        final SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            return stmt.executeUpdateDelete();
        } finally {
            release(stmt);
        }
    }
}
