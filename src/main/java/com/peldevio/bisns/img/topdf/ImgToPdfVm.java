/*
 * Runs the image-to-PDF merge off the main thread and reports each stage through one LiveData.
 * createPdf sets type 0 synchronously, then builds the output name and calls the merger on the io
 * scheduler. The path is handed to PdfResultObserver on the main thread, which posts type 1 with
 * the path, or type 2 if an error reaches it.
 */
package com.peldevio.bisns.img.topdf;

import androidx.lifecycle.MutableLiveData;

import app.preview.ImgFileUtils;
import app.ui.JsonPayload;
import app.util.TextPdfConverter;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import scheduler.Schedulers;

public class ImgToPdfVm extends BaseAndroidViewModel {
    public MutableLiveData<JsonPayload<?>> resultLiveData = new MutableLiveData<>();

    public ImgToPdfVm() {
        super(AppContext.getApplication());
    }

    public MutableLiveData<JsonPayload<?>> getResult() {
        return resultLiveData;
    }

    public void createPdf(List<File> imageFiles) {
        // Starts nothing when isResultOk accepts the current LiveData value.
        if (isResultOk(resultLiveData)) {
            return;
        }
        // setValue publishes the loading state at once, before the background work is scheduled.
        resultLiveData.setValue(new JsonPayload<Void>(0));
        Observable.create(emitter -> {
            // A single image keeps its own file name, several get a time-based one
            String fileName;
            if (imageFiles.size() == 1) {
                fileName = imageFiles.get(0).getName();
            } else {
                fileName = "img-" + ImgFileUtils.currentTimeString();
            }
            // The extension is appended to the full name, so a single "photo.jpg" becomes
            // "photo.jpg.pdf".
            fileName += ".pdf";
            String filePath = TextPdfConverter.mergeImagesToPdf(imageFiles, fileName);
            emitter.onNext(filePath);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PdfResultObserver());
    }

    public class PdfResultObserver extends ViewModelObserver {

        public void onSuccess(String filePath) {
            super.onNext(filePath);
            resultLiveData.postValue(new JsonPayload<String>(1, filePath));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            resultLiveData.postValue(new JsonPayload<Void>(2));
        }

        @Override
        public void onNext(Object o) {
            // Each emitted value is the merged file path, cast back to String and passed to
            // onSuccess.
            onSuccess((String) o);
        }
    }
}
