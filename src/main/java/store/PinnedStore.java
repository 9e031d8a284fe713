/*
 * Keeps pinned folder paths in a database share table and in an in-memory set read by isPinned,
 * getPaths and createFolders. pin and unpin write the table on the highPriority scheduler and,
 * back on the main thread, show a toast, update the set and post an ExportFileInfo event.
 * importFiles seeds the table once from the scanner's quick folders, pinAll inserts rows in bulk,
 * and reload rebuilds the set synchronously from the table.
 */
package store;

import com.peldevio.file.R;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.db.FilesDatabase;

import record.ShareRecord;
import app.files.ExportFileInfo;
import prefs.PrefsHelper;
import filescan.FileScanner;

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

public class PinnedStore {

    public static volatile PinnedStore mInstance = null;

    /**
     * A synchronized LinkedHashSet of absolute paths that keeps insertion order and drops
     * duplicates; getPaths hands out this same set, not a copy.
     */
    public final Set<String> mExportPath = Collections.synchronizedSet(new LinkedHashSet<>());

    public static PinnedStore getInstance() {
        if (mInstance == null) {
            synchronized (PinnedStore.class) {
                if (mInstance == null) {
                    mInstance = new PinnedStore();
                }
            }
        }
        return mInstance;
    }

    public void pin(File folder, FileCallback callback) {
        if (folder == null) {
            if (callback != null) {
                callback.onInvalidFile();
            }
            return;
        }
        // PrefsHelper.onPinAdded runs on the background thread right after the insert, before the
        // main-thread callback.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            ShareRecord shareRecord = new ShareRecord();
            shareRecord.path = folder.getAbsolutePath();
            shareRecord.timestamp = System.currentTimeMillis();
            FilesDatabase.getInstance().getFilesDao().insertShare(shareRecord);
            PrefsHelper.onPinAdded();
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
                        // The set changes only after the insert, so isPinned reports false until
                        // onNext has run.
                        if (aBoolean) {
                            ToastUtils.showShortResource(R.string.dir_shortcut_success);
                            mExportPath.add(folder.getAbsolutePath());
                            EventBus.getDefault().post(new ExportFileInfo(folder, true));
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
     * The imported flag is written only after the loop, so an exception inside the loop leaves it
     * unset and a later call retries the whole import.
     */
    public void importFiles() {
        // the scanned quick folders are imported only once
        if (PrefsHelper.isQuickDirsImported()) {
            return;
        }
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            List<File> shares = FileScanner.getInstance().getQuickDirs();
            for (File share : shares) {
                ShareRecord shareRecord = new ShareRecord();
                shareRecord.path = share.getAbsolutePath();
                shareRecord.timestamp = System.currentTimeMillis();
                FilesDatabase.getInstance().getFilesDao().insertShare(shareRecord);
                // Unlike pin, this adds to the set from the background thread, which the
                // synchronized set permits; no toast or event is posted.
                mExportPath.add(share.getAbsolutePath());
            }
            PrefsHelper.setQuickDirsImported();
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
     * Recreates each pinned folder that is missing on disk, together with any missing parents, on
     * the caller's thread; an empty set does nothing.
     */
    public void createFolders() {
        if(!mExportPath.isEmpty()){
            for (String exportPath : mExportPath) {
                File folder = new File(exportPath);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
            }
        }

    }

    /**
     * Returns the live set, so callers see later pin and unpin changes.
     */
    public Set<String> getPaths() {
        return mExportPath;
    }

    /**
     * Matches by absolute path; folder must not be null.
     */
    public boolean isPinned(File folder) {
        return mExportPath.contains(folder.getAbsolutePath());
    }

    /**
     * Clears the set before the blocking share query, then adds each stored path; a null or empty
     * result leaves no pins in memory.
     */
    public void reload() throws NoSuchMethodException, InvocationTargetException {

        mExportPath.clear();
        List<ShareRecord> shareRecords = FilesDatabase.getInstance().getFilesDao().getShares();
        if (CollectionUtils.isNotEmpty(shareRecords)) {
            for (ShareRecord shareRecord : shareRecords) {
                mExportPath.add(shareRecord.path);
            }
        }

    }

    /**
     * Deletes the row for the absolute path, then on the main thread shows the canceled toast,
     * removes the path from the set and posts ExportFileInfo with false.
     */
    public void unpin(File folder, FileCallback callback) {
        if (folder == null) {
            if (callback != null) {
                callback.onInvalidFile();
            }
            return;
        }
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            FilesDatabase.getInstance().getFilesDao().deleteShare(folder.getAbsolutePath());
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
                            ToastUtils.showShortResource(R.string.dir_shortcut_canceled_tip);
                            mExportPath.remove(folder.getAbsolutePath());
                            EventBus.getDefault().post(new ExportFileInfo(folder, false));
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
     * Inserts one row per file, each with its own timestamp; null or empty input returns before
     * anything is scheduled. It touches neither the set nor PrefsHelper, so isPinned sees these
     * paths only after reload().
     */
    public void pinAll(List<File> files) {
        if(CollectionUtils.isEmpty(files)){
            return;
        }
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            for(File file:files){
                ShareRecord shareRecord = new ShareRecord();
                shareRecord.path = file.getAbsolutePath();
                shareRecord.timestamp = System.currentTimeMillis();
                FilesDatabase.getInstance().getFilesDao().insertShare(shareRecord);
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
