/*
 * Moves file label records from old paths to new ones in a separate labels database. Both methods
 * run on the highPriority scheduler and update only paths that already have a record. Each ends on
 * the main thread with an observer whose methods are all empty; nothing is held in memory.
 */
package store;

import com.peldevio.db.label.FileLabelsDatabase;

import app.db.label.LabelDao;

import scheduler.Schedulers;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class LabelStore {

    /**
     * Lazily built singleton with double-checked locking.
     */
    public static volatile LabelStore mInstance = null;

    public static LabelStore getInstance() {
        if (mInstance == null) {
            synchronized (LabelStore.class) {
                if (mInstance == null) {
                    mInstance = new LabelStore();
                }
            }
        }
        return mInstance;
    }

    /**
     * Looks the record up first, so updateRecordPath runs only for a labelled path; an unlabelled
     * oldPath is skipped and true is still emitted. Both strings are used as given.
     */
    public void setLabel(String oldPath, String newPath) {
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            LabelDao labelDao = FileLabelsDatabase.getInstance().fileLabelDao();
            if (labelDao.getRecord(oldPath) != null) {
                labelDao.updateRecordPath(oldPath, newPath);
            }
            emitter.onNext(true);
        })
                .subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Batch form of setLabel, keyed by old path with the new path as value. For example, {"/x/a":
     * "/y/a", "/x/b": "/y/b"} with only "/x/a" labelled updates one record and skips the other.
     * The DAO is fetched once and reused for every entry.
     */
    public void setLabels(Map<String, String> file) {
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            LabelDao labelDao = FileLabelsDatabase.getInstance().fileLabelDao();
            for (Map.Entry<String, String> entry : file.entrySet()) {
                String oldPath = entry.getKey();
                String newPath = entry.getValue();
                if (labelDao.getRecord(oldPath) != null) {
                    labelDao.updateRecordPath(oldPath, newPath);
                }
            }
            emitter.onNext(true);
        })
                .subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
