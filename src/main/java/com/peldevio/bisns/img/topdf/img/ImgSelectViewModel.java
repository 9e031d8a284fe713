/*
 * Builds the image list through MediaRepository and ImageFilter, converts it with the inherited d,
 * and publishes the outcome on the result LiveData b via ListObserver.
 */
package com.peldevio.bisns.img.topdf.img;

import a7.ImageDateSection;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.bisns.media.base.BaseSectionFileViewModel;

import java.io.File;
import java.util.List;

import e8.Schedulers;
import o8.ImageFilter;
import p8.MediaRepository;
import r5.Resource;
import sa.Observable;
import sa.ObservableEmitter;

public class ImgSelectViewModel extends BaseSectionFileViewModel {

    // Gives ListObserver access to the inherited result LiveData.
    public static MutableLiveData getResultLiveData(ImgSelectViewModel model) {
        return model.b;
    }

    private void scanImages(ObservableEmitter<List<ImageDateSection>> emitter) {
        List<File> list = MediaRepository.k().j();
        List<File> imgFiles;
        try {
            // Any failure here is logged and reported as a new empty Exception, so ListObserver
            // gets an error without the original cause.
            imgFiles = ImageFilter.c().b(9, list);
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(new Exception());
            return;
        }
        emitter.onNext(d(imgFiles));
    }

    public void loadImages() {
        if (c(b)) return;
        // State 0 is posted before the scan starts, so the activity shows its progress bar first.
        b.setValue(new Resource<>(0));
        Observable.c(this::scanImages).u(Schedulers.b())
                .o(Schedulers.a())
                .a(new ListObserver(this));
    }
}
