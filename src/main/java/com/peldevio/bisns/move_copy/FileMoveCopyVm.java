/*
 * Copies or moves lists of file and directory paths into a target directory on a background
 * scheduler, reporting state through two LiveData fields. Each operation first sets a progressing
 * payload synchronously and runs the file work in an Observable subscribed on
 * Schedulers.highPriority. It then hands one FileGroup to a main-thread Observer, which posts
 * success with that data or failure. FileGroup.expanded carries the success flag and items the
 * source-to-new-path map. A move is built from copies followed by deleting the sources, updating
 * FolderStore, LabelStore and FileStore, and posting a ParamsHolder on EventBus.
 */
package com.peldevio.bisns.move_copy;

import app.files.ParamsHolder;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.MainApp;
import com.peldevio.base.BaseAndroidViewModel;

import app.file.FileUtils;
import filelist.FileGroup;
import store.FileStore;
import store.FolderStore;
import store.LabelStore;
import app.ui.JsonPayload;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import scheduler.Schedulers;

public class FileMoveCopyVm extends BaseAndroidViewModel {

    /**
     * Payload codes: progressing is set when work starts, then success or failure replaces it.
     */
    private static final int STATUS_PROGRESSING = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_FAILED = 2;

    public final MutableLiveData<JsonPayload> moveResult;
    public final MutableLiveData<JsonPayload> copyResult;

    public FileMoveCopyVm() {
        super(MainApp.getInstance());
        this.moveResult = new MutableLiveData<>();
        this.copyResult = new MutableLiveData<>();
    }

    public void copyFiles(final ArrayList<String> paths, final String targetDir) {
        // No work starts while isResultOk holds for the current copy result.
        if (isResultOk(copyResult)) {
            return;
        }
        // setValue must be called on the main thread and makes the progressing state visible
        // before the background work begins.
        copyResult.setValue(new JsonPayload(STATUS_PROGRESSING));
        Observable.create(new ObservableOnSubscribe<FileGroup>() {
            @Override
            public void subscribe(ObservableEmitter<FileGroup> emitter) {
                FileGroup data = new FileGroup();
                Map<String, String> copiedMap = new HashMap<>();
                // copied becomes true only if the whole loop finishes without an exception. If the
                // third of three paths throws, copiedMap keeps the first two entries, but expanded
                // is false and a failure without data is posted.
                boolean copied = false;
                try {
                    for (String filePath : paths) {
                        File file = new File(filePath);
                        // Missing paths are skipped rather than treated as failures, so an empty
                        // or all-missing list still ends in success with an empty map.
                        if (!file.exists()) {
                            continue;
                        }
                        String newPath = file.isDirectory()
                                ? FileUtils.copyDirectoryToDir(filePath, targetDir)
                                : FileUtils.copyFileToDir(filePath, targetDir);
                        // Unlike moveFiles, the returned path is stored whatever its value.
                        copiedMap.put(filePath, newPath);
                    }
                    copied = true;
                } catch (Exception ignore) {
                }
                data.expanded = copied;
                data.items = copiedMap;
                // Exceptions in the loop are caught above, so failure reaches the observer as
                // expanded false rather than through onError.
                emitter.onNext(data);
            }
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<FileGroup>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FileGroup data) {
                        handleResult(data);
                    }

                    private void handleResult(FileGroup data) {
                        if (data.expanded) {
                            // postValue queues the update for the main thread, so the success
                            // payload carrying the FileGroup lands after this callback returns.
                            copyResult.postValue(new JsonPayload(STATUS_SUCCESS, data));
                        } else {
                            copyResult.postValue(new JsonPayload(STATUS_FAILED));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error ends in the same failure payload as a caught exception.
                        copyResult.postValue(new JsonPayload(STATUS_FAILED));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both getters return the same objects as the public fields.
     */
    public MutableLiveData getCopyResult() {
        return copyResult;
    }

    public MutableLiveData getMoveResult() {
        return moveResult;
    }

    public void moveFiles(final ArrayList<String> paths, final String targetDir) {
        if (isResultOk(moveResult)) {
            return;
        }
        // Same early return and main-thread setValue as copyFiles, applied to moveResult.
        moveResult.setValue(new JsonPayload(STATUS_PROGRESSING));
        Observable.create(new ObservableOnSubscribe<FileGroup>() {
            @Override
            public void subscribe(ObservableEmitter<FileGroup> emitter) {
                FileGroup data = new FileGroup();
                Map<String, String> movedMap = new HashMap<>();
                boolean copied = false;
                try {
                    for (String filePath : paths) {
                        File file = new File(filePath);
                        if (!file.exists()) {
                            continue;
                        }
                        String newPath = file.isDirectory()
                                ? FileUtils.copyDirectoryToDir(filePath, targetDir)
                                : FileUtils.copyFileToDir(filePath, targetDir);
                        // Only non-empty new paths are recorded, so a copy that returns an empty
                        // path keeps its source out of the deletion and store updates below.
                        if (!TextUtils.isEmpty(newPath)) {
                            movedMap.put(filePath, newPath);
                        }
                    }
                    copied = true;
                } catch (Exception ignore) {
                }
                if (copied) { // 如果移动成功，则删除源文件或目录 以及相关的记录
                    // This loop runs over the mapped paths only. Anything that
                    // is not a plain file, including directories, goes through deleteRecursively.
                    // Delete results are ignored.
                    for (String filePath : movedMap.keySet()) {
                        File file = new File(filePath);
                        if (file.isFile()) {
                            file.delete();
                        } else {
                            FileUtils.deleteRecursively(file);
                        }
                    }
                    // The three stores are updated with the same old-to-new map after the sources
                    // are deleted.
                    FolderStore.getInstance().renameFolders(movedMap);

                    LabelStore.getInstance().setLabels(movedMap);

                    FileStore.getInstance().renameFiles(movedMap);

                    // Posted from the background thread; ThreadMode.MAIN subscribers such as
                    // VideoPlayActivity.onFileMoveEvent receive it on the main thread and look up
                    // the old absolute path.
                    EventBus.getDefault().post(new ParamsHolder(movedMap));
                }
                // When copied is false, no source is deleted and no store or event update runs,
                // even if some copies already exist.
                data.expanded = copied;
                data.items = movedMap;
                emitter.onNext(data);
            }
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<FileGroup>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FileGroup data) {
                        handleResult(data);
                    }

                    private void handleResult(FileGroup data) {
                        if (data.expanded) {
                            moveResult.postValue(new JsonPayload(STATUS_SUCCESS, data));
                        } else {
                            moveResult.postValue(new JsonPayload(STATUS_FAILED));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        moveResult.postValue(new JsonPayload(STATUS_FAILED));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
