/*
 * Reads one directory's entries on an io thread and publishes the state through fileListData: 0
 * while loading, then 1 with the list or 2 on failure, both set via LoadObserver. In image mode
 * only image files are kept. Otherwise folders come first and files after, each group in
 * comparator order.
 */
package com.peldevio.bisns.novel.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import app.ui.JsonPayload;

import com.peldevio.common.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.files2.FileItem;

import app.filetype.FileTypes;

import scheduler.Schedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 文件列表异步ViewModel
 */
public class LocalFileListViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<JsonPayload<List<FileItem>>> fileListData = new MutableLiveData<>();

    public LocalFileListViewModel() {
        super(AppContext.getApplication());
    }

    public void loadFiles(@NonNull final File dir, String jumpFrom) {
        if (isResultOk(fileListData)) {
            // 加载中，不能重复请求
            return;
        }
        fileListData.setValue(new JsonPayload<>(0));
        Observable.create(new ObservableOnSubscribe<List<FileItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FileItem>> e) {

                List<FileItem> resultList = new ArrayList<>();
                // listFiles gives null for a path it cannot list. A null or empty result still
                // ends as an empty list with type 1, not as a failure.
                File[] files = dir.listFiles();
                if (files != null && files.length != 0) {
                    List<File> list = Arrays.asList(files);
                    // Arrays.asList wraps the array, so sorting reorders it in place; the fixed
                    // size is enough because nothing is added or removed from this list.
                    Collections.sort(list, FileTypes.createFileComparator(1, 2));
                    List<FileItem> dirList = new ArrayList<>();
                    for (File file : list) {
                        FileItem fileItem = new FileItem();
                        fileItem.file = file;
                        // In image mode, folders and non-image files are dropped, so dirList stays
                        // empty and the prepend below adds nothing. Example outside image mode:
                        // sorted [a.jpg, docs, b.txt] becomes [docs, a.jpg, b.txt].
                        if(StringUtils.isValid(jumpFrom)){
                            if(FileTypes.isImage(file)){
                                resultList.add(fileItem);
                            }
                        }else{
                            if(file.isFile()){
                                resultList.add(fileItem);
                            }else {
                                dirList.add(fileItem);
                            }
                        }
                    }
                    // 文件夹排在前面，文件排在后面
                    resultList.addAll(0,dirList);
                }
                e.onNext(resultList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.mainThread())
                .subscribe(new LoadObserver(this));
    }

    public MutableLiveData<JsonPayload<List<FileItem>>> getFileListData() {
        return fileListData;
    }
}
