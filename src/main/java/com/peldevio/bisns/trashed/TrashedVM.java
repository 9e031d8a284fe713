/*
 * Background work for the trash screen: listing the trash folder and restoring one entry out of
 * it. Each operation first posts a type-0 payload to its own MutableLiveData, which
 * TrashedActivity observes. It then does its file work on a background scheduler and, back on the
 * main thread, posts type 1 with the data or type 2 on error.
 */
package com.peldevio.bisns.trashed;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.file.FileUtils;
import app.file.StoragePaths;
import app.files.FileItem;
import app.filetype.FileTypes;
import record.NoteRecord;
import app.ui.JsonPayload;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.db.FilesDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import scheduler.Schedulers;

public class TrashedVM extends BaseAndroidViewModel {
    public final MutableLiveData<JsonPayload<List<FileItem>>> loadState = new MutableLiveData<>();
    public final MutableLiveData<JsonPayload<FileItem>> deleteState = new MutableLiveData<>();

    public TrashedVM() {
        super(AppContext.getApplication());
    }

    public MutableLiveData<JsonPayload<FileItem>> getDeleteState() {
        return deleteState;
    }

    public void loadFiles() {
        if (isResultOk(loadState)) return;
        // Posting type 0 synchronously lets the observer show the refresh spinner before the work
        // starts.
        loadState.setValue(new JsonPayload<>(0));

        Observable.<List<FileItem>>create(emitter -> {
            List<FileItem> list = new ArrayList<>();
            File dir = new File(StoragePaths.getTrashedDir());
            // A missing folder or a null listing still yields an empty list, reported as success
            // rather than error.
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (null != files) {
                    // Arrays.asList is backed by the array, so sortFiles can reorder it in place
                    // before the items are built in that order.
                    final List<File> toViewFiles = Arrays.asList(files);
                    FileTypes.sortFiles(toViewFiles);
                    for (File f : toViewFiles) {
                        list.add(new FileItem(f));
                    }
                }
            }

            emitter.onNext(list);
            emitter.onComplete();
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ViewModelObserver<List<FileItem>>() {
                    @Override
                    public void onNext(List<FileItem> fis) {
                        super.onNext(fis);
                        loadState.setValue(new JsonPayload<>(1, fis));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadState.setValue(new JsonPayload<>(2));
                    }
                });
    }

    public MutableLiveData<JsonPayload<List<FileItem>>> getLoadState() {
        return loadState;
    }

    public void deleteFile(FileItem item) {
        if (isResultOk(deleteState)) return;
        deleteState.setValue(new JsonPayload<>(0));

        Observable.<FileItem>create(emitter -> {
            File file = item.file;
            String path = file.getAbsolutePath();

            // The record is matched by the trashed file's name, and its title is treated as the
            // entry's former path.
            NoteRecord record = FilesDatabase.getInstance().getFilesDao().findByName(file.getName());
            String name = item.getName();
            // 有记录时恢复到原路径所在目录
            String destDir;
            // Without a record the entry goes to the temp directory; with one, it goes to the
            // parent of record.title. For example, a title of /sdcard/Docs/a.txt gives
            // /sdcard/Docs, which is created if missing.
            if (null == record) destDir = StoragePaths.getTmpDir();
            else {
                File destParent = new File(record.title).getParentFile();
                if (!destParent.exists()) destParent.mkdirs();
                destDir = destParent.getAbsolutePath();
            }

            String newPath;
            if (file.isDirectory())
                newPath = FileUtils.copyDirectoryWithName(path, destDir, name);
            else
                newPath = FileUtils.copyFileWithName(path, destDir, name);

            // The trashed copy is removed only after the new copy is confirmed on disk, so a
            // failed copy leaves the trash entry and its record untouched.
            if (TextUtils.isEmpty(newPath) || !new File(newPath).exists()) {
                emitter.onError(new Exception());
                return;
            }

            if (file.isDirectory()) FileUtils.deleteRecursively(file);
            else file.delete();
            FilesDatabase.getInstance().getFilesDao().deleteByName(file.getName());
            // Updating path lets the delete-state observer pass the restored location to the
            // result screen.
            item.path = newPath;

            emitter.onNext(item);
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ViewModelObserver<FileItem>() {
                    @Override
                    public void onNext(FileItem fileItem) {
                        super.onNext(fileItem);
                        deleteState.setValue(new JsonPayload<>(1, fileItem));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        deleteState.setValue(new JsonPayload<>(2));
                    }
                });
    }
}
