/*
 * Tracks folder paths in two places: an in-memory set for quick contains() checks and a database
 * folder table. Mutating calls change the set at once on the caller's thread, then write the
 * database on the highPriority scheduler and return to the main thread. addFolder and removeFolder
 * also post a CacheFileInfo event there after the write. reload() rebuilds the set from the table
 * in the background.
 */
package store;

import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.db.FilesDatabase;

import record.FolderRecord;
import app.files.CacheFileInfo;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

import org.greenrobot.eventbus.EventBus;

import scheduler.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class FolderStore {

    /**
     * Same double-checked lazy singleton as the other stores.
     */
    public static volatile FolderStore mInstance = null;

    /**
     * Synchronized so the background reload and the main-thread callers can both touch it;
     * LinkedHashSet keeps insertion order and drops duplicate paths. Iterating it still requires
     * locking on the set itself.
     */
    public final Set<String> mAllFolders = Collections.synchronizedSet(new LinkedHashSet<>());

    public static FolderStore getInstance() {
        if (mInstance == null) {
            synchronized (FolderStore.class) {
                if (mInstance == null) {
                    mInstance = new FolderStore();
                }
            }
        }
        return mInstance;
    }

    /**
     * The set is updated before the insert is scheduled, so contains() answers true right away,
     * even before the database write has run.
     */
    public void addFolder(File folder, FileCallback callback) {
        if (folder == null) {
            if (callback != null) {
                callback.onInvalidFile();
            }
            return;
        }
        mAllFolders.add(folder.getAbsolutePath());
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            FolderRecord folderRecord = new FolderRecord();
            folderRecord.path = folder.getAbsolutePath();
            folderRecord.timestamp = System.currentTimeMillis();
            FilesDatabase.getInstance().getFilesDao().insertFolder(folderRecord);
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
                        // The event carries true for an added folder; removeFolder posts false.
                        EventBus.getDefault().post(new CacheFileInfo(folder, true));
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
     * Does nothing unless source is already tracked. Otherwise it swaps source for target in the
     * set, then deletes the source row and inserts a target row with a new timestamp. Paths are
     * compared as given, so source must match the stored string exactly.
     */
    public void replaceFolder(String source, String target) {
        if (!getInstance().contains(source)) {
            return;
        }
        mAllFolders.remove(source);
        mAllFolders.add(target);
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws NoSuchMethodException, InvocationTargetException {
                FilesDatabase.getInstance().getFilesDao().deleteFolder(source);
                FolderRecord folderRecord = new FolderRecord();
                folderRecord.path = target;
                folderRecord.timestamp = System.currentTimeMillis();
                FilesDatabase.getInstance().getFilesDao().insertFolder(folderRecord);
                emitter.onNext(true);
            }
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
     * Removes the absolute path from the set at once and deletes its row in the background, then
     * posts a CacheFileInfo with false on the main thread.
     */
    public void removeFolder(File folder, FileCallback callback) {
        if (folder == null) {
            if (callback != null) {
                callback.onInvalidFile();
            }
            return;
        }
        // Computed once so that the set removal and the database delete use the same string.
        final String path = folder.getAbsolutePath();
        mAllFolders.remove(path);
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            FilesDatabase.getInstance().getFilesDao().deleteFolder(path);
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
                        EventBus.getDefault().post(new CacheFileInfo(folder, false));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public boolean contains(String path) {
        return mAllFolders.contains(path);
    }

    /**
     * On the highPriority scheduler, clears the set and then adds each stored path; a null or
     * empty result leaves the set empty.
     */
    public void reload() {
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            List<FolderRecord> folderRecords = FilesDatabase.getInstance().getFilesDao().getFolders();
            mAllFolders.clear();
            if (CollectionUtils.isNotEmpty(folderRecords)) {
                for (FolderRecord folderRecord : folderRecords) {
                    mAllFolders.add(folderRecord.path);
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

    /**
     * Makes two passes over the same map: the first swaps only paths the set already holds, and
     * the second asks the database to update every entry. For example, {"/a": "/b"} with "/a"
     * tracked leaves "/b" in the set and rewrites its row; if "/a" was not tracked, the set is
     * unchanged but updateFolderPath still runs.
     */
    public void renameFolders(Map<String, String> folders) {
        for (Map.Entry<String, String> entry : folders.entrySet()) {
            String oldPath = entry.getKey();
            String newPath = entry.getValue();
            if (getInstance().contains(oldPath)) {
                mAllFolders.remove(oldPath);
                mAllFolders.add(newPath);
            }
        }
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {

            for (Map.Entry<String, String> entry : folders.entrySet()) {
                String oldPath = entry.getKey();
                String newPath = entry.getValue();
                FilesDatabase.getInstance().getFilesDao().updateFolderPath(oldPath, newPath);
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
