/*
 * Converts each selected image into the target format, one at a time on a background thread, and
 * writes each result into the storage output directory under a unique name. pendingState gets the
 * 1-based index of every file as it starts, and convertFilesState gets running, then either a
 * ConvertResult listing the output paths or a failure.
 */
package com.peldevio.bisns.img.convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.file.FileUtils;
import app.file.StoragePaths;
import app.imageformat.FormatOption;
import result.ConvertResult;
import app.ui.JsonPayload;

import com.peldevio.bisns.img.BaseImgProcessVm;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.Schedulers;

/**
 * 图片格式转换 ViewModel
 */
public class ImgConvertVm extends BaseImgProcessVm {
    public final MutableLiveData<JsonPayload> convertFilesState = new MutableLiveData<>();

    public MutableLiveData<JsonPayload> getConvertLiveState() { return convertFilesState; }

    /**
     * 执行格式转换
     * @param paths 要转换的图片路径列表
     * @param targetFormat 目标格式
     */
    public void convertFiles(ArrayList<String> paths, FormatOption targetFormat) {
        // Skips the batch when isResultOk reports the conversion state as finished, so a batch is
        // not run again.
        if (isResultOk(convertFilesState)) {
            return;
        }
        convertFilesState.setValue(new JsonPayload(0));
        Observable.create((ObservableOnSubscribe<ConvertResult>) emitter -> {
            // 获取输出目录
            String outputDir = StoragePaths.getLorroRaDir();

            ConvertResult result = new ConvertResult();
            result.outputDir = outputDir;

            // Output paths are appended in the same order as the input paths.
            for (int i = 0; i < paths.size(); i = i + 1) {
                // postValue is needed here because the loop runs off the main thread, where
                // setValue would throw.
                pendingState.postValue(new JsonPayload(1, i + 1));
                File sourceFile = new File(paths.get(i));
                String path = sourceFile.getAbsolutePath();
                String name = sourceFile.getName();

                // 根据目标格式确定压缩格式
                Bitmap.CompressFormat format = targetFormat.toCompressFormat();

                // 生成输出文件
                String baseName = FileUtils.getFileBaseName(name);
                String ext = targetFormat.getExtension();
                // Output names are built as "convert-" plus the source base name plus the target
                // extension; getUniqueFile is given the directory and that name, so an existing
                // file with the same name is not reused.
                File outputFile = FileUtils.getUniqueFile(outputDir, "convert-" + baseName + ext);

                // 以目标格式写入输出文件
                FileOutputStream fos = new FileOutputStream(outputFile);
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // A fixed quality of 98 is used for every file in the batch.
                int quality = 98;
                bitmap.compress(format, quality, fos);
                fos.flush();
                // Any exception here, such as a failed decode or a write error, stops the loop and
                // leads to onError; files converted before it stay in the output directory.
                fos.close();
                bitmap.recycle();

                result.paths.add(outputFile.getAbsolutePath());
            }

            emitter.onNext(result);
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<ConvertResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ConvertResult result) {
                        // Runs on the main thread after observeOn, so setValue is allowed here.
                        convertFilesState.setValue(new JsonPayload(1, result));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        convertFilesState.setValue(new JsonPayload(2));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
