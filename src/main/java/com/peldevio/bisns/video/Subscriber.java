/*
 * Maps the target File emitted by VideoCompressVm to a UI state. On success it posts type 1,
 * holding the file's absolute path in a PasswordHolder. On a stream error it logs the error and
 * posts type 2.
 */
package com.peldevio.bisns.video;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.LogUtils;

import app.ui.JsonPayload;

import java.io.File;

import app.pdf.model.PasswordHolder;

public class Subscriber
        extends BaseAndroidViewModel.ViewModelObserver {
    public final VideoCompressVm viewModel;

    public Subscriber(final VideoCompressVm instance) {
        instance.super();
        viewModel = instance;
    }

    public void onCompressed(final File hash) {
        super.onNext(hash);
        final PasswordHolder holder = new PasswordHolder();
        holder.password = hash.getAbsolutePath();
        // Unlike setValue, postValue may be called from any thread, and observers receive the
        // value on the main thread.
        VideoCompressVm.stateOf(viewModel).postValue(new JsonPayload(1, holder));
    }

    @Override
    public void onError(final Throwable e) {
        super.onError(e);
        LogUtils.logDebug("VideoCompressActivity", "e >> " + e.getMessage());
        VideoCompressVm.stateOf(viewModel).postValue(new JsonPayload(2));
    }

    @Override
    public void onNext(final Object value) {
        onCompressed((File) value);
    }
}
