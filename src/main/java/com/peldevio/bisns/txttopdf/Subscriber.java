/*
 * Turns the one path emitted by the text-to-PDF conversion into a state on the owning view model's
 * LiveData. A non-empty path gives type 1 carrying the PDF as a File; an empty path or a stream
 * error gives type 2.
 */
package com.peldevio.bisns.txttopdf;

import android.text.TextUtils;

import com.peldevio.base.BaseAndroidViewModel;

import app.ui.JsonPayload;

import java.io.File;

public class Subscriber
        extends BaseAndroidViewModel.ViewModelObserver {
    public final TxtToPdfViewModel viewModel;

    public Subscriber(final TxtToPdfViewModel instance) {
        instance.super();
        viewModel = instance;
    }

    public void onResult(final String mPdfPath) {
        super.onNext(mPdfPath);
        // An empty path is how the conversion reports a failure it caught.
        if (TextUtils.isEmpty(mPdfPath)) {
            TxtToPdfViewModel.stateOf(viewModel).setValue(new JsonPayload(2));
            return;
        }
        TxtToPdfViewModel.stateOf(viewModel).setValue(new JsonPayload(1, new File(mPdfPath)));
    }

    @Override
    public void onError(final Throwable e) {
        super.onError(e);
        TxtToPdfViewModel.stateOf(viewModel).setValue(new JsonPayload(2));
    }

    @Override
    public void onNext(final Object value) {
        onResult((String) value);
    }
}
