/*
 * Prepares the output for a video compression request off the main thread and reports it through
 * uiState. compressVideo sets type 0 at once. On a background subscription it then makes sure the
 * compress directory exists, picks a file there named after the source, and emits that File to
 * Subscriber. Subscriber posts type 1 with the file's path.
 */
package com.peldevio.bisns.video;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import app.ui.JsonPayload;

import java.io.File;

import io.reactivex.rxjava3.core.Observable;

import app.pdf.model.PathHolder;

import scheduler.Schedulers;

import app.file.FileUtils;
import app.file.StoragePaths;

public class VideoCompressVm
        extends BaseAndroidViewModel {
    public final MutableLiveData uiState = new MutableLiveData();

    public VideoCompressVm() {
        super(AppContext.getApplication());
    }

    public static MutableLiveData stateOf(final VideoCompressVm instance) {
        return instance.uiState;
    }

    public MutableLiveData getState() {
        return uiState;
    }

    public void compressVideo(final PathHolder holder) {
        if (isResultOk(uiState)) {
            return;
        }
        uiState.setValue(new JsonPayload(0));
        Observable.create(
                emitter -> {
                    final String filePath = holder.path;
                    final File videoCompressDir = new File(StoragePaths.getVideoCompressDir());
                    if (!videoCompressDir.exists()) {
                        videoCompressDir.mkdirs();
                    }
                    final File orginal = new File(filePath);
                    // getUniqueFile receives the directory and the source's bare name. For
                    // example, a source at a/clip.mp4 yields a target in the compress directory
                    // based on clip.mp4.
                    final File targetFile = FileUtils.getUniqueFile(videoCompressDir.getAbsolutePath(), orginal.getName());
                    final String canonicalPath = targetFile.getAbsolutePath();
                    emitter.onNext(new File(canonicalPath));
                }).subscribeOn(Schedulers.highPriority()).observeOn(Schedulers.mainThread()).subscribe(
                new Subscriber(this));
    }
}
