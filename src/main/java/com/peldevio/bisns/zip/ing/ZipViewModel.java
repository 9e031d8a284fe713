/*
 * Compresses a list of files into an archive in a target directory off the main thread and reports
 * the result on uiState through Subscriber. The compression stream is zipped with a 1500 timer, so
 * type 1 arrives only after both have emitted.
 */
package com.peldevio.bisns.zip.ing;

import androidx.lifecycle.MutableLiveData;

import app.zip.ZipCompressor;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import app.ui.JsonPayload;

import error.OperationException;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import scheduler.Schedulers;

import app.util.RxUtil;

public class ZipViewModel
        extends BaseAndroidViewModel {
    public final MutableLiveData uiState = new MutableLiveData();

    public ZipViewModel() {
        super(AppContext.getApplication());
    }

    public static MutableLiveData stateOf(final ZipViewModel instance) {
        return instance.uiState;
    }

    public MutableLiveData<JsonPayload> getState() {
        return uiState;
    }

    public void zipFiles(final List files, final String targetDir, final String outputName) {
        // Returns early, leaving the state untouched, while isResultOk accepts the current value.
        if (isResultOk(uiState)) {
            return;
        }
        uiState.setValue(new JsonPayload(0));
        final Observable zip =
                Observable.create(
                        e -> {
                            try {
                                final String zipPath = ZipCompressor.compressFiles(files, targetDir, outputName);
                                e.onNext(zipPath);
                            } catch (final Exception zipError) {
                                // Any compressor exception is replaced by an OperationException.
                                // This fails the zipped stream at once, so Subscriber sets type 2
                                // without waiting for the timer.
                                e.onError(new OperationException("zip failed"));
                            }
                        })
                        .subscribeOn(Schedulers.highPriority())
                        .observeOn(Schedulers.mainThread());

        final Observable timer = RxUtil.timer(1500L);
        // The combiner drops the timer's value and passes the archive path on. For example, if
        // compression finishes first, the path waits for the timer before reaching Subscriber.
        Observable.zip(
                timer,
                zip,
                (aLong, s) -> s)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Subscriber(this));
    }

}
