package com.peldevio.db.label;

import java.lang.reflect.InvocationTargetException;

import x0.o_2;
import x0.p_2;

import app.db.label.LabelDao;

import com.peldevio.common.utils.AppContext;

public abstract class FileLabelsDatabase extends p_2 {
    public static volatile FileLabelsDatabase instance;

    /**
     * Double-checked locking on the volatile field means concurrent first callers build only one
     * instance, and later calls skip the lock.
     */
    public static FileLabelsDatabase getInstance() throws NoSuchMethodException, InvocationTargetException {
        if (instance == null) {
            synchronized (FileLabelsDatabase.class) {
                if (instance == null) {
                    instance = o_2.a(AppContext.getContext(), FileLabelsDatabase.class, "file_labels")
                            .a()
                            .c()
                            .b();
                }
            }
        }
        return instance;
    }

    public abstract LabelDao fileLabelDao();
}
