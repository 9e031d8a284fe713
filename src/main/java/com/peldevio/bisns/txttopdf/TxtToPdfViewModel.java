/*
 * Converts a text source to PDF off the main thread and publishes progress on uiState, which
 * Subscriber updates with the result. Type 0 is set synchronously before the work starts.
 * Subscriber then sets type 1 or type 2.
 */
package com.peldevio.bisns.txttopdf;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import app.ui.JsonPayload;

import io.reactivex.rxjava3.core.Observable;

import scheduler.Schedulers;

import app.util.TextPdfConverter;

public class TxtToPdfViewModel
        extends BaseAndroidViewModel {
    public final MutableLiveData uiState = new MutableLiveData();

    public TxtToPdfViewModel() {
        super(AppContext.getApplication());
    }

    public static MutableLiveData stateOf(final TxtToPdfViewModel instance) {
        return instance.uiState;
    }

    public MutableLiveData<JsonPayload<java.io.File>> getState() {
        return uiState;
    }

    public void convertToPdf(final String source) {
        // No new run starts while isResultOk accepts the current state.
        if (isResultOk(uiState)) {
            return;
        }
        uiState.setValue(new JsonPayload(0));
        Observable.create(
                e -> {
                    String pdfPath;
                    try {
                        pdfPath = TextPdfConverter.convertTextToPdf(source);
                    } catch (final Exception ignore) {
                        ignore.printStackTrace();
                        pdfPath = "";
                    }
                    e.onNext(pdfPath);
                }).subscribeOn(Schedulers.highPriority()).observeOn(Schedulers.mainThread()).subscribe(
                new Subscriber(this));
    }
}
