/*
 * Room database with two tables, downloaded novels and read records, exposed as one lazily built
 * process-wide instance whose DAO reaches both tables.
 */
package com.peldevio.bisns.novel.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.yi.core.app.AppContext;

import noveldb.NovelDao;
import noveldb.NovelDownload;
import noveldb.ReadRecord;

@Database(entities = {NovelDownload.class, ReadRecord.class}, version = 1)
public abstract class NovelDatabase extends RoomDatabase {

    public static volatile NovelDatabase instance;

    public static NovelDatabase getInstance() {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // second null test stops two threads that both saw null from building two databases. The
        // builder permits queries on the main thread and drops all data when the schema version
        // changes.
        if (instance == null) {
            synchronized (NovelDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(AppContext.getContext(),
                                    NovelDatabase.class, "novel_db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract NovelDao getNovelDao();
}
