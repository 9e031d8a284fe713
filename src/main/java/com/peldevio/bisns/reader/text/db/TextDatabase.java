/*
 * Holds the single process-wide Room database, stored in the file novel_db, that keeps one reading
 * position per text file and is reached through getRecordDao.
 */
package com.peldevio.bisns.reader.text.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.peldevio.common.utils.AppContext;

import java.lang.reflect.InvocationTargetException;

import app.readrecord.ReadRecordDao;

public abstract class TextDatabase extends RoomDatabase {

    public static volatile TextDatabase instance;

    /**
     * Double-checked locking on the volatile field builds the database only once. Queries may run
     * on the main thread, and a schema version mismatch drops and recreates the tables instead of
     * migrating them.
     */
    public static TextDatabase getInstance() throws NoSuchMethodException, InvocationTargetException {
        if (instance == null) {
            synchronized (TextDatabase.class) {
                if (instance == null) {
                    instance = (TextDatabase) Room.databaseBuilder(AppContext.getContext(), TextDatabase.class, "novel_db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract ReadRecordDao getRecordDao();
}
