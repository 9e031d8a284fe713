/*
 * Runs the batch compression off the main thread and reports it through resultData as start,
 * success with a TinyResult, or failure. For each record a file named "tiny-" plus the input's
 * base name and ".jpg" is written into the output directory, while pendingState receives the
 * one-based index. When the record's preview was made with matching settings, its bitmap is
 * written directly; otherwise the file is decoded, scaled by tinyRatio and compressed.
 */
package com.peldevio.bisns.img.tiny.batch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.file.FileUtils;
import app.file.StoragePaths;
import app.thumbnail.ImageRecord;
import app.thumbnail.ThumbnailEntry;
import app.thumbnail.TinyParams;
import app.ui.JsonPayload;

import com.peldevio.bisns.img.BaseImgProcessVm;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.Schedulers;

import result.TinyResult;

/**
 * 批量图片压缩工具
 */
public class ImgBatchTinyVm extends BaseImgProcessVm {

    public final MutableLiveData<JsonPayload> resultData = new MutableLiveData<>();

    public MutableLiveData<JsonPayload> getResultData() {
        return resultData;
    }

    public void compressBatch(TinyParams params, List<ImageRecord> items) {
        // When isResultOk reports a successful result already held in resultData, a new run is not
        // started.
        if (this.isResultOk(resultData)) {
            return;
        }
        // setValue is used because this is called on the main thread; the worker below must use
        // postValue instead.
        resultData.setValue(new JsonPayload(0));
        Observable.create((ObservableEmitter<TinyResult> emitter) -> {
            String outputPath = StoragePaths.getLorroRaDir();
            File outputDir = new File(outputPath);

            TinyResult output = new TinyResult();
            output.path = outputDir.getAbsolutePath();

            for (int i = 0; i < items.size(); i++) {
                // postValue because this runs on the worker thread; the third item posts 3.
                pendingState.postValue(new JsonPayload(1, i + 1));
                ImageRecord item = items.get(i);
                File input = new File(item.path);
                String fileName = "tiny-" + FileUtils.getFileBaseName(input.getName()) + ".jpg";
                File output2 = FileUtils.getUniqueFile(outputPath, fileName);
                FileOutputStream fos = new FileOutputStream(output2);

                ThumbnailEntry thumbnail = item.thumbnail;
                Bitmap bitmap;
                // The preview bitmap already has the chosen scale and quality, so it is written as
                // is and not recycled, since the thumbnail still holds it.
                if (thumbnail != null && params.equals(thumbnail.params) && thumbnail.bitmap != null) {
                    bitmap = thumbnail.bitmap;
                    bitmap.compress(params.compressFormat, params.quality, fos);
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeFile(input.getAbsolutePath(), options);

                    // Dimensions are truncated toward zero: a 4001 by 3000 image with tinyRatio
                    // 0.5 becomes 2000 by 1500, and the result is also written into params.
                    float wScale = options.outWidth * params.tinyRatio;
                    int destWidth = params.width = (int) wScale;

                    float hScale = options.outHeight * params.tinyRatio;
                    int destHeight = params.height = (int) hScale;

                    float scale = params.tinyRatio;
                    // A ratio of exactly 1 skips the resize and compresses the decoded bitmap
                    // directly.
                    if (scale != 1) {
                        Bitmap bitmap2 = Bitmap.createBitmap(destWidth, destHeight, bitmap.getConfig());
                        Canvas canvas = new Canvas(bitmap2);
                        Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        Rect destRect = new Rect(0, 0, destWidth, destHeight);
                        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        canvas.drawBitmap(bitmap, srcRect, destRect, paint);
                        // The full-size source is freed as soon as it has been drawn into the
                        // smaller bitmap.
                        bitmap.recycle();
                        bitmap = bitmap2;
                    }

                    bitmap.compress(params.compressFormat, params.quality, fos);
                    bitmap.recycle();
                }
                fos.flush();
                fos.close();
                // A path is recorded only after its stream is flushed and closed.
                output.outputPaths.add(output2.getAbsolutePath());
            }
            // Exactly one result is emitted and onComplete is never signalled; an exception thrown
            // anywhere in the loop reaches onError instead and marks the whole batch as failed.
            emitter.onNext(output);
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<TinyResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull TinyResult result) {
                        resultData.setValue(new JsonPayload(1, result));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        resultData.setValue(new JsonPayload(2));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
