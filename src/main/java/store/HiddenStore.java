/*
 * Manages hidden paths in a database hidden table plus an in-memory set used by isHidden. hide and
 * unhide set the two HomeFragment pending flags at once and write the table on the highPriority
 * scheduler. Only after that, on the main thread, do they show a toast, update the set and post a
 * DownloadFileInfo event. reload() fills the set synchronously on the calling thread.
 */
package store;

import com.peldevio.file.R;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.db.FilesDatabase;

import record.FolderRecord;
import app.files.DownloadFileInfo;
import app.files.home.HomeFragment;

import scheduler.Schedulers;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.disposables.Disposable;

public class HiddenStore {

    public static volatile HiddenStore mInstance = null;

    /**
     * Holds absolute paths; it is filled by reload() and changed only once a database write
     * reaches onNext.
     */
    public final Set<String> mHiddenPath = Collections.synchronizedSet(new LinkedHashSet<>());

    public static HiddenStore getInstance() {
        if (mInstance == null) {
            synchronized (HiddenStore.class) {
                if (mInstance == null) {
                    mInstance = new HiddenStore();
                }
            }
        }
        return mInstance;
    }

    public void hide(File file, FileCallback callback) {
        if (file == null) {
            if (callback != null) {
                callback.onInvalidFile();
            }
            return;
        }
        // The flags are raised before the write is scheduled, so they are already set while the
        // database work is still pending.
        HomeFragment.refreshPending = true;
        HomeFragment.reloadPending = true;
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            FolderRecord folderRecord = new FolderRecord();
            folderRecord.path = file.getAbsolutePath();
            folderRecord.timestamp = System.currentTimeMillis();
            FilesDatabase.getInstance().getFilesDao().insertHidden(folderRecord);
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
                        // The emitter above only sends true, so this branch runs after each
                        // completed insert; the path joins the set only here, so isHidden stays
                        // false until the insert has finished.
                        if (aBoolean) {
                            ToastUtils.showShortResource(R.string.dir_ignore_success);
                            mHiddenPath.add(file.getAbsolutePath());
                            EventBus.getDefault().post(new DownloadFileInfo(file, true));
                        }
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
     * Compares absolute paths, so a relative File matches when it resolves to the same string;
     * folder must not be null.
     */
    public boolean isHidden(File folder) {
        return mHiddenPath.contains(folder.getAbsolutePath());
    }

    /**
     * Unlike hide and unhide, the query runs directly on the calling thread and blocks it.
     */
    public void reload() throws NoSuchMethodException, InvocationTargetException {
        // loads from the database only while nothing is cached yet
        if (!CollectionUtils.isNotEmpty(mHiddenPath)) {
            mHiddenPath.clear();
            List<FolderRecord> childRecords = FilesDatabase.getInstance().getFilesDao().getHidden();
            // A null or empty result leaves the set empty, so the next reload() queries the table
            // again.
            if (CollectionUtils.isNotEmpty(childRecords)) {
                for (FolderRecord folderRecord : childRecords) {
                    mHiddenPath.add(folderRecord.path);
                }
            }
        }
    }

    /**
     * Mirrors hide: deletes the row for the absolute path, then on the main thread shows the
     * cancel toast, removes the path from the set and posts DownloadFileInfo with false.
     */
    public void unhide(File file, FileCallback callback) {
        if (file == null) {
            if (callback != null) {
                callback.onInvalidFile();
            }
            return;
        }
        HomeFragment.refreshPending = true;
        HomeFragment.reloadPending = true;
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            FilesDatabase.getInstance().getFilesDao().deleteHidden(file.getAbsolutePath());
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
                        if (aBoolean) {
                            ToastUtils.showShortResource(R.string.dir_ignore_cancel);
                            mHiddenPath.remove(file.getAbsolutePath());
                            EventBus.getDefault().post(new DownloadFileInfo(file, false));
                        }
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
