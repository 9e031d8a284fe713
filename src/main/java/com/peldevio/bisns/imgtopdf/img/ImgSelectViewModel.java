/*
 * Scans storage for images on the io scheduler and delivers the result on the main thread through
 * ImgListObserver. Load progress is published on the inherited stateLiveData. loadImages sets
 * status 0, and the observer then sets 1 with the built sections or 2 on failure.
 */
package com.peldevio.bisns.imgtopdf.img;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.bisns.media.base.BaseSectionFileViewModel;

import state.Resource;

import java.io.File;
import java.util.List;

import scanner.ImageScanner;
import storage.StorageManager;

import scheduler.RxSchedulers;

import reactive.ReactiveSource;
import reactive.SourceEmitter;

/**
 * 图片选择页
 */
public class ImgSelectViewModel extends BaseSectionFileViewModel {

    // Gives ImgListObserver access to the inherited state LiveData
    static MutableLiveData stateLiveDataOf(ImgSelectViewModel model) {
        return model.stateLiveData;
    }

    private void queryImages(SourceEmitter emitter) {
        List<File> roots = StorageManager.getInstance().getStorageRoots();
        List<File> files = null;
        try {
            // Any exception from the scan is reported to the observer as a new, empty Exception.
            // The original cause appears only in the printed stack trace.
            files = ImageScanner.getInstance().scan(9, roots);
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(new Exception());
            return;
        }
        emitter.onNext(buildSections(files));
    }

    public void loadImages() {
        // A second call while a load is in progress is ignored, so only one scan runs at a time.
        if (isLoading(stateLiveData)) {
            return;
        }
        stateLiveData.setValue(new Resource<>(0));
        ReactiveSource.create(emitter -> queryImages(emitter))
                .subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ImgListObserver(this));
    }
}
