/*
 * Records file paths with a timestamp in a database cache table: adding one, renaming one or many,
 * and removing one. Each call builds a one-shot RxJava Observable that does the DAO work on the
 * highPriority scheduler and then switches to the main thread. There the observer's methods are
 * all empty, so callers get no result or error back. A null file is reported through
 * FileCallback.onInvalidFile and never reaches the database.
 */
package store;

import com.peldevio.db.FilesDatabase;

import scheduler.Schedulers;

import java.io.File;
import java.util.Map;

import record.CacheRecord;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class FileStore {

    /**
     * Lazily created singleton; volatile plus the second null check inside the lock in getInstance
     * keep two threads from each building an instance.
     */
    public static volatile FileStore mInstance = null;

    public static FileStore getInstance() {
        if (mInstance == null) {
            synchronized (FileStore.class) {
                if (mInstance == null) {
                    mInstance = new FileStore();
                }
            }
        }
        return mInstance;
    }

    /**
     * Inserts a record with the absolute path and the current time in milliseconds; the callback
     * is used only for a null file, never on success.
     */
    public void addFile(File file, FileCallback callback) {
        if (file == null) {
            if (callback != null) {
                callback.onInvalidFile();
            }
            return;
        }
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            CacheRecord cacheRecord = new CacheRecord();
            cacheRecord.path = file.getAbsolutePath();
            cacheRecord.timestamp = System.currentTimeMillis();
            FilesDatabase.getInstance().getFilesDao().insertCache(cacheRecord);
            // The emitted true only carries the chain on to the main-thread observer.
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
     * Moves a record by deleting the row for from and inserting a fresh row for to with a new
     * timestamp, so the old timestamp is not kept; both paths are used as given, not made
     * absolute.
     */
    public void renameFile(String from, String to) {
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            FilesDatabase.getInstance().getFilesDao().deleteCache(from);
            CacheRecord cacheRecord = new CacheRecord();
            cacheRecord.path = to;
            cacheRecord.timestamp = System.currentTimeMillis();
            FilesDatabase.getInstance().getFilesDao().insertCache(cacheRecord);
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
     * Rewrites each old-path key to its new-path value in place through updateCachePath instead of
     * deleting and reinserting as renameFile does. Entries run in the map's iteration order, and
     * an empty map just emits true.
     */
    public void renameFiles(Map<String, String> folders) {
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {

            for (Map.Entry<String, String> entry : folders.entrySet()) {
                String oldPath = entry.getKey();
                String newPath = entry.getValue();
                FilesDatabase.getInstance().getFilesDao().updateCachePath(oldPath, newPath);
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
     * Deletes the row matching the file's absolute path; a null file goes to onInvalidFile as in
     * addFile.
     */
    public void removeFile(File file, FileCallback callback) {
        if (file == null) {
            if (callback != null) {
                callback.onInvalidFile();
            }
            return;
        }
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            FilesDatabase.getInstance().getFilesDao().deleteCache(file.getAbsolutePath());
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
