/*
 * Keeps one lazily built Room database, named file_db, for the whole process. getInstance builds
 * it on the first call, with queries allowed on the main thread and destructive migration, and
 * returns that same object on every later call.
 */
package com.peldevio.db;

import com.peldevio.common.utils.AppContext;

import java.lang.reflect.InvocationTargetException;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class FilesDatabase extends RoomDatabase {
    public static volatile FilesDatabase instance = null;

    public abstract FilesDao getFilesDao();

    public static FilesDatabase getInstance() throws NoSuchMethodException, InvocationTargetException {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each building a database.
        if (instance == null) {
            synchronized (FilesDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(AppContext.getContext(), FilesDatabase.class, "file_db").allowMainThreadQueries()
                            .fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }
}
