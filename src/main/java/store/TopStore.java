/*
 * Keeps pinned folder paths in a synchronized, insertion-ordered set that getInstance fills from
 * the database through reload on first use. addTop and removeTop run their database write on
 * Schedulers.highPriority. Only when that write emits does update, back on the main thread, change
 * the set, show a toast and post an ImportFileInfo event. isTop and getPaths read only the
 * in-memory set, so they see a pin or unpin only after its write has finished.
 */
package store;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldevio.common.utils.ToastUtils;
import com.peldevio.db.FilesDatabase;
import com.peldevio.file.R;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.files.ImportFileInfo;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import record.DownloadRecord;
import scheduler.Schedulers;

/**
 * Folders pinned to the top of their directory list: absolute paths kept in memory, mirrored into
 * the FilesDatabase table dir_top. The set is read from the table when the store is first used and
 * changes only after the database write has finished; an ImportFileInfo event (file, true when
 * pinned) then tells the open lists to reorder.
 */
public class TopStore {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully loaded store to
     * other threads.
     */
    public static volatile TopStore mInstance = null;

    public final Set<String> mTopPath = Collections.synchronizedSet(new LinkedHashSet<>());

    public static TopStore getInstance() {
        if (mInstance == null) {
            synchronized (TopStore.class) {
                if (mInstance == null) {
                    // The store is loaded before it is assigned, so no caller sees an empty set;
                    // if reload throws, mInstance stays null and the next call tries again.
                    TopStore store = new TopStore();
                    store.reload();
                    mInstance = store;
                }
            }
        }
        return mInstance;
    }

    /** Reads the set again from the table, on the caller's thread, newest pin first. */
    public void reload() {
        try {
            List<DownloadRecord> records = FilesDatabase.getInstance().getFilesDao().getDownloadRecords();
            // The query runs before the clear, so a failed read leaves the previous paths in
            // place.
            mTopPath.clear();
            for (DownloadRecord record : records) {
                mTopPath.add(record.path);
            }
        } catch (Exception e) {
            // Any database failure reaches getInstance's caller as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public boolean isTop(File folder) {
        return mTopPath.contains(folder.getAbsolutePath());
    }

    /**
     * This is the live synchronized set, not a copy, so iterating it needs a lock on the set.
     */
    public Set<String> getPaths() {
        return mTopPath;
    }

    public void addTop(File folder, FileCallback callback) {
        // The callback is used only for a null folder; no write is made then.
        if (folder == null) {
            if (callback != null) {
                callback.onInvalidFile();
            }
            return;
        }
        update(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            DownloadRecord record = new DownloadRecord();
            record.path = folder.getAbsolutePath();
            record.timestamp = System.currentTimeMillis();
            FilesDatabase.getInstance().getFilesDao().saveDownloadRecord(record);
            emitter.onNext(true);
        }), folder, true);
    }

    public void removeTop(File folder, FileCallback callback) {
        if (folder == null) {
            if (callback != null) {
                callback.onInvalidFile();
            }
            return;
        }
        update(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            SupportSQLiteStatement statement = FilesDatabase.getInstance()
                    .compileStatement("DELETE FROM dir_top WHERE top_dir_filepath = ?");
            statement.bindString(1, folder.getAbsolutePath());
            statement.executeUpdateDelete();
            emitter.onNext(true);
        }), folder, false);
    }

    private void update(Observable<Boolean> write, File folder, boolean top) {
        // The write runs on a background thread; the set change, toast and EventBus post run on
        // the main thread.
        write.subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean done) {
                        // top comes from the caller: true from addTop, false from removeTop.
                        if (top) {
                            mTopPath.add(folder.getAbsolutePath());
                            ToastUtils.showShortResource(R.string.dir_top_success);
                        } else {
                            mTopPath.remove(folder.getAbsolutePath());
                            ToastUtils.showShortResource(R.string.dir_top_cancel);
                        }
                        EventBus.getDefault().post(new ImportFileInfo(folder, top));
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
