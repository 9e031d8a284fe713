package app.readrecord;

import com.peldevio.bisns.reader.text.db.TextDatabase;

import java.lang.reflect.InvocationTargetException;

import ld.l_2;
import ld.n_2;
import ld.o_2;

import scheduler.Schedulers;

public class ReadRecordManager {

    public static volatile ReadRecordManager instance;

    /**
     * Double-checked locking; volatile makes other threads see a fully built instance.
     */
    public static ReadRecordManager getInstance() {
        if (instance == null) {
            synchronized (ReadRecordManager.class) {
                if (instance == null) {
                    instance = new ReadRecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once; the insert runs later on a high-priority thread, and no result is reported
     * to the caller.
     */
    public void save(final ReadRecord record) {
        l_2.create(new o_2<Boolean>() {
            @Override
            public void a(n_2<Boolean> emitter) throws NoSuchMethodException, InvocationTargetException {
                TextDatabase database = TextDatabase.getInstance();
                database.getRecordDao().insert(record);
            }
        }).subscribeOn(Schedulers.highPriority()).subscribe();
    }
}
