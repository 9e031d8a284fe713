/*
 * Holds one lazily created Room database named novel_db, with download and read-record tables.
 * Callers reach it through getInstance and its NovelDao.
 */
package com.peldevio.bisns.reader.text.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.peldevio.common.utils.AppContext;

import t7.NovelDao;
import t7.NovelDownload;
import t7.ReadRecord;

@Database(entities = {NovelDownload.class, ReadRecord.class},
        version = 1
)
public abstract class NovelDatabase extends RoomDatabase {

    // volatile lets the double-checked lock in getInstance publish a fully built instance to other
    // threads.
    public static volatile NovelDatabase instance;

    public static NovelDatabase getInstance() {
        if (null == instance) {
            synchronized (NovelDatabase.class) {
                if (null == instance) {
                    // Queries may run on the main thread. A version change with no migration drops
                    // and recreates the tables, so stored rows are lost.
                    instance = Room.databaseBuilder(AppContext.getContext(), NovelDatabase.class, "novel_db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract NovelDao novelDao();
}
