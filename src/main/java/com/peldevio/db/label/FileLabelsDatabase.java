/*
 * Builds one process-wide Room database stored under the name file_labels on first request and
 * returns that same instance afterwards. Main-thread queries are allowed, and a schema version
 * change with no migration drops and recreates the tables.
 */
package com.peldevio.db.label;

import java.lang.reflect.InvocationTargetException;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.label.LabelDao;

import com.peldevio.common.utils.AppContext;

public abstract class FileLabelsDatabase extends RoomDatabase {
    /**
     * Volatile so the unlocked first null check never sees a half-built database; the second check
     * inside the lock stops two racing callers from each building one.
     */
    public static volatile FileLabelsDatabase instance;

    public static FileLabelsDatabase getInstance() throws NoSuchMethodException, InvocationTargetException {
        if (instance == null) {
            synchronized (FileLabelsDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(AppContext.getContext(), FileLabelsDatabase.class, "file_labels")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract LabelDao fileLabelDao();
}
