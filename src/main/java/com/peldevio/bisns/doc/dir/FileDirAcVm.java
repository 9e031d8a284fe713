/*
 * Runs a file-name search under one directory off the main thread and reports progress through a
 * LiveData of JsonPayload values. It posts type 0 when a search starts, then LoadObserver posts
 * type 1 with the sorted FileItem list or type 2 on failure, both on the main thread. Each new
 * search first disposes the subscription held in disposable, which LoadObserver stores on
 * subscribe, so a superseded query is cancelled.
 */
package com.peldevio.bisns.doc.dir;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import app.filetype.FileTypes;
import app.files2.FileItem;
import app.ui.JsonPayload;
import app.util.FileHelper;
import app.util.RxUtil;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import scheduler.Schedulers;
import search.FileSearcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileDirAcVm extends BaseAndroidViewModel {
    private final MutableLiveData<JsonPayload> resultLive = new MutableLiveData<>();
    /**
     * Set by LoadObserver.onSubscribe; it is public so the observer can write it.
     */
    public Disposable disposable;

    public MutableLiveData<JsonPayload> getResultLive() {
        return resultLive;
    }

    public FileDirAcVm() {
        super(AppContext.getApplication());
    }


    public void loadFiles(String query, final String dirPath) {
        RxUtil.dispose(disposable);
        // Type 0 tells the activity to show its progress bar before any results arrive.
        resultLive.setValue(new JsonPayload(0));
        Observable.create(new ObservableOnSubscribe<List<FileItem>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<FileItem>> emitter) {
                        List<File> fileList;
                        final File curDir = new File(dirPath);
                        try {
                            fileList = FileSearcher.getInstance().searchFileList(query, new ArrayList<File>() {{
                                add(curDir);
                            }});
                            // The search is seeded with the directory itself, which is then
                            // dropped so only its contents are listed.
                            fileList.remove(curDir);
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(new Exception());
                            return;
                        }

                        Collections.sort(fileList, FileTypes.createFileComparator(1, 2));
                        emitter.onNext(FileHelper.toFileItems(fileList));
                    }
                }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new LoadObserver(this));

    }

}
