/*
 * Saves a drawn bitmap into the app's sketch directory off the main thread and reports the file
 * through saveResultData. saveSketch skips itself when isResultOk accepts the current value.
 * Otherwise it sets a code-0 payload, writes the file on Schedulers.highPriority and observes on
 * the main thread. Success posts a code-1 payload with the file, and any thrown error posts a bare
 * code-2 payload.
 */
package com.peldevio.bisns.drawing_board;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.peldevio.MainApp;
import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import java.io.File;
import java.io.FileOutputStream;

import app.file.FileUtils;
import app.file.StoragePaths;
import app.ui.JsonPayload;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import scheduler.Schedulers;

public class SketchVm extends BaseAndroidViewModel {
    public final MutableLiveData<JsonPayload<File>> saveResultData = new MutableLiveData();

    public SketchVm() {
        super(AppContext.getApplication());
    }


    public MutableLiveData<JsonPayload<File>> getSaveResult() {
        return saveResultData;
    }

    public void saveSketch(Bitmap bitmap, String storageName) {
        if (isResultOk(saveResultData)) return;
        saveResultData.setValue(new JsonPayload<>(0));

        Observable.create((ObservableEmitter<File> e) -> {
            String saveDir = StoragePaths.getTuyaDir();
            File dir = new File(saveDir);
            // mkdirs also creates any missing parent directories.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The requested name is storageName plus ".jpg", so "sketch" gives "sketch.jpg", and
            // FileUtils.getUniqueFile picks the final file in saveDir.
            File savedFile = FileUtils.getUniqueFile(saveDir, storageName + ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(savedFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            e.onNext(savedFile);

        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File file) {
                        // Glide's in-memory cache is cleared before the new file is published.
                        Glide.get(MainApp.getInstance())
                                .clearMemory();

                        saveResultData.postValue(new JsonPayload(1, file));

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from creating or writing the file end up here.
                        saveResultData.postValue(new JsonPayload(2));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
