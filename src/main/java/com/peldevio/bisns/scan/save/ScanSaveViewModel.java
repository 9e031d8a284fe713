package com.peldevio.bisns.scan.save;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.bisns.main.home.HomeFragment;
import com.yi.core.app.AppContext;

import data.Resource;

import storage.FileCopyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import file.FileUtils;

import scan.ScanFileUtils;

import wa.j_2;
import wa.k_2;
import wa.l_2;
import wa.n_2;

import za.c_2;

import threading.RxSchedulers;

/**
 * Copies scan images into save storage. Results go to resultLiveData: status 0 while loading, 1
 * with the copied files, 2 on failure.
 */
public class ScanSaveViewModel extends BaseAndroidViewModel {

    public MutableLiveData<Resource<List<File>>> resultLiveData = new MutableLiveData<>();

    public ScanSaveViewModel() {
        super(AppContext.getApplication());
    }

    public MutableLiveData<Resource<List<File>>> getResultLiveData() {
        return resultLiveData;
    }

    public void copyFilesToAlbum(ArrayList<File> files) {
        // A new request is ignored while the current result is still loading.
        if (isLoading(resultLiveData)) {
            return;
        }
        MutableLiveData<Resource<List<File>>> liveData = resultLiveData;
        // setValue runs on the calling thread, here the click handler. Callbacks below use
        // postValue.
        liveData.setValue(new Resource<>(0));
        j_2.c(new l_2<List<File>>() {
            @Override
            public void subscribe(k_2<List<File>> emitter) {
                // The home refresh flag is set as soon as copying starts, whatever the outcome.
                HomeFragment.needRefresh = true;
                List<File> res = new ArrayList<>();
                for (File file : files) {
                    String ext = FileUtils.getExtension(file);
                    // Each copy is named by the current time in milliseconds plus the source
                    // extension, or ".jpg" when the source has none.
                    File targetFile = ScanFileUtils.getSaveFile(System
                            .currentTimeMillis() + (TextUtils.isEmpty(ext) ? ".jpg" : ext));
                    FileCopyUtils.copy(file, targetFile);
                    res.add(targetFile);
                }
                // Emits once, after every file has been copied, with the targets in source order.
                emitter.onNext(res);
            }
        }).u(RxSchedulers.io())
                .o(RxSchedulers.mainThread())
                .a(new n_2<List<File>>() {
                    @Override
                    public void onNext(List<File> files) {
                        ScanSaveViewModel.this.resultLiveData.postValue(new
                                Resource<>(1, files));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ScanSaveViewModel.this.resultLiveData.postValue(new
                                Resource<>(2));
                    }

                    @Override
                    public void onSubscribe(c_2 d) {
                    }
                });
    }
}
