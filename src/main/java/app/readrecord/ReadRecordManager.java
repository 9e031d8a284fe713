/*
 * Provides one lazily created shared instance that writes read records off the calling thread.
 * save wraps the DAO insert in an Observable subscribed on Schedulers.highPriority(), so the call
 * returns at once and the caller gets no result.
 */
package app.readrecord;

import com.peldevio.bisns.reader.text.db.TextDatabase;

import java.lang.reflect.InvocationTargetException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import scheduler.Schedulers;

public class ReadRecordManager {

    public static volatile ReadRecordManager instance;

    /**
     * This is double-checked locking. The volatile field lets the unlocked check see a fully built
     * instance, and the second check inside the lock stops two threads from both creating one.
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

    public void save(final ReadRecord record) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws NoSuchMethodException, InvocationTargetException {
                TextDatabase database = TextDatabase.getInstance();
                database.getRecordDao().insert(record);
            }
        }).subscribeOn(Schedulers.highPriority()).subscribe();
    }
}
