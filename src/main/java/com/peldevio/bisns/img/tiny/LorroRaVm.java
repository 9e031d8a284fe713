/*
 * Saves a compressed preview to disk off the main thread and reports progress through resultData.
 * It posts type 0 at once and type 1 with the written File when done. Any exception thrown while
 * writing ends in type 2 via onError. The bitmap written is the one already held in the
 * ThumbnailEntry, re-encoded with that entry's own TinyParams format and quality.
 */
package com.peldevio.bisns.img.tiny;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.file.FileUtils;
import app.file.StoragePaths;
import app.thumbnail.ThumbnailEntry;
import app.thumbnail.TinyParams;
import app.ui.JsonPayload;

import com.peldevio.bisns.img.BaseImgProcessVm;

import lorrora.LorroRaLauncher;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.Schedulers;

public class LorroRaVm extends BaseImgProcessVm {

    /**
     * Observed by LorroRaActivity, which closes itself after a type 1 value.
     */
    public final MutableLiveData<JsonPayload> resultData = new MutableLiveData<>();

    public MutableLiveData<JsonPayload> getResultData() {
        return resultData;
    }

    /**
     * 进行图片压缩
     */
    public void saveTinyResult(ThumbnailEntry entry) {
        // Returns without doing anything while isResultOk(resultData) holds.
        if (this.isResultOk(resultData)) {
            return;
        }
        // Set on the calling thread before the background work, so the progress indicator appears
        // right away.
        resultData.setValue(new JsonPayload(0));

        Observable observable = Observable.create((ObservableOnSubscribe<File>) emitter -> {
            File originFile = new File(entry.path);
            TinyParams params = entry.params;
            Bitmap bitmap = entry.bitmap;
            String toDir = StoragePaths.getLorroRaDir();
            String fileName = originFile.getName();
            String baseName = FileUtils.getFileBaseName(fileName);
            String dotExt = LorroRaLauncher.getExtension(params.compressFormat);
            // For photo.png with an extension of .jpg from getExtension, the name is
            // tiny-photo.jpg; an empty extension keeps the original name, giving tiny-photo.png.
            String outName = TextUtils.isEmpty(dotExt) ? "tiny-" + fileName : "tiny-" + baseName + dotExt;

            // getUniqueFile picks the actual file in the storage directory, so an existing output
            // with the same name is not reused as-is.
            File outputFile = FileUtils.getUniqueFile(toDir, outName);
            FileOutputStream fop = new FileOutputStream(outputFile);
            bitmap.compress(params.compressFormat, params.quality, fop);
            fop.flush();
            fop.close();
            emitter.onNext(outputFile);
        });
        // Work runs on the high-priority scheduler, and results come back on the main thread
        // because LiveData.setValue must be called there.
        observable.subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull File file) {
                        resultData.setValue(new JsonPayload(1, file));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Exceptions thrown inside the create lambda, such as a failed
                        // FileOutputStream, arrive here.
                        resultData.setValue(new JsonPayload(2));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
