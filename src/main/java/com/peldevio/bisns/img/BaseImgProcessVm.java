/*
 * Holds the shared background image work for its subclasses: reading an image's pixel size and
 * re-encoding a bitmap to measure its compressed size. Each job marks its LiveData as running
 * (type 0), does the decoding on the high-priority scheduler, then switches to the main thread to
 * post either type 1 with the result or type 2 on failure. A job returns early when isResultOk
 * reports its state, so a finished result is not recomputed. pendingState is never written here
 * and is left for subclasses to report progress.
 */
package com.peldevio.bisns.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.thumbnail.ImageSize;
import app.thumbnail.ThumbnailEntry;
import app.thumbnail.TinyParams;
import app.ui.JsonPayload;
import app.util.ImageUtils;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.Schedulers;

/**
 * 图片处理基类 ViewModel
 * 提供图片尺寸获取、压缩转换的公共逻辑
 */
public abstract class BaseImgProcessVm extends BaseAndroidViewModel {
    public final MutableLiveData<JsonPayload> sizeState = new MutableLiveData<>();
    public final MutableLiveData<JsonPayload> convertState = new MutableLiveData<>();
    public final MutableLiveData<JsonPayload> pendingState = new MutableLiveData<>();

    public BaseImgProcessVm() {
        super(AppContext.getApplication());
    }

    /** 加载图片尺寸信息 */
    public void loadImageSize(String path) {
        // Skips the work when isResultOk reports the size state, so a finished result is not
        // reloaded.
        if (isResultOk(sizeState)) return;
        sizeState.setValue(new JsonPayload(0));
        Observable.create((ObservableOnSubscribe<ImageSize>) emitter -> {
            // Runs on the background scheduler; index 0 is read as the width and index 1 as the
            // height.
            int[] size = ImageUtils.getImageSize(path);
            ImageSize imgSize = new ImageSize();
            imgSize.width = size[0];
            imgSize.height = size[1];
            emitter.onNext(imgSize);
        }).subscribeOn(Schedulers.highPriority()).observeOn(Schedulers.mainThread())
                .subscribe(new Observer<ImageSize>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}
                    @Override
                    public void onNext(@NonNull ImageSize size) {
                        // The path is attached on the main thread, after the switch made by
                        // observeOn.
                        size.name = path;
                        sizeState.setValue(new JsonPayload(1, size));
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any exception thrown inside the create block ends up here and becomes
                        // type 2, with no data.
                        sizeState.setValue(new JsonPayload(2));
                    }
                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Exposes the public fields as they are; the getters add no copying or wrapping.
     */
    public MutableLiveData<JsonPayload> getSizeState() { return sizeState; }
    public MutableLiveData<JsonPayload> getPendingState() { return pendingState; }
    public MutableLiveData<JsonPayload> getConvertState() { return convertState; }

    /** 压缩/转换图片 */
    public void compressImage(String path, TinyParams tinyParams, boolean isRatio) {
        if (isResultOk(convertState)) return;
        convertState.setValue(new JsonPayload(0));
        Observable.create((ObservableOnSubscribe<ThumbnailEntry>) emitter -> {
            File file = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // decodeFile fills options.outWidth and outHeight with the source size, which the
            // ratio branch below reads.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (isRatio) {
                // Writes the scaled size back into the caller's TinyParams, which is later stored
                // in entry.params; the int cast truncates, e.g. 333 * 0.5 = 166.5 gives 166.
                tinyParams.width = (int) (options.outWidth * tinyParams.tinyRatio);
                tinyParams.height = (int) (options.outHeight * tinyParams.tinyRatio);
            }
            int width = tinyParams.width;
            int height = tinyParams.height;
            // Resampling happens only when the ratio is not 1; with a ratio of 1 the bitmap keeps
            // its decoded size whatever width and height hold.
            if (tinyParams.tinyRatio != 1) {
                Bitmap scaled = Bitmap.createBitmap(width, height, bitmap.getConfig());
                // FILTER_BITMAP_FLAG makes the scaled draw use bilinear filtering, so the shrunken
                // image is smoothed.
                new Canvas(scaled).drawBitmap(bitmap,
                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
                // The source bitmap is freed as soon as it has been copied, so only the scaled one
                // stays in memory.
                bitmap.recycle();
                bitmap = scaled;
            }
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            bitmap.compress(tinyParams.compressFormat, tinyParams.quality, outStream);
            // The byte count of the encoded output in memory is the compressed size reported to
            // the UI; no file is written.
            long fileSize = outStream.toByteArray().length;
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(outStream.toByteArray());
            // Decoding the encoded bytes again gives a preview that shows the loss from the chosen
            // format and quality.
            Bitmap finalBitmap = BitmapFactory.decodeStream(byteArrayInputStream);
            outStream.close();
            byteArrayInputStream.close();
            bitmap.recycle();
            ThumbnailEntry entry = new ThumbnailEntry();
            entry.path = path;
            entry.params = tinyParams;
            entry.bitmap = finalBitmap;
            // 压缩后的字节数
            entry.compressedSize = fileSize;
            emitter.onNext(entry);
        }).subscribeOn(Schedulers.highPriority()).observeOn(Schedulers.mainThread())
                .subscribe(new Observer<ThumbnailEntry>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}
                    @Override
                    public void onNext(@NonNull ThumbnailEntry entry) {
                        convertState.setValue(new JsonPayload(1, entry));
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        convertState.setValue(new JsonPayload(2));
                    }
                    @Override
                    public void onComplete() {}
                });
    }
}
