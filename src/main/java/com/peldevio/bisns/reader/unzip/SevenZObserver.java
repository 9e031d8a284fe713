/*
 * Reports a 7z extraction into UnzipVM's state: the emitted target folder path is posted as type
 * 1, and every error, after the inherited onError runs, as type 2, with no password case.
 */
package com.peldevio.bisns.reader.unzip;

import com.peldevio.base.BaseAndroidViewModel;

import app.ui.JsonPayload;

public class SevenZObserver extends BaseAndroidViewModel.ViewModelObserver {

    final UnzipVM viewModel;

    public SevenZObserver(UnzipVM viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    public void publishResult(String path) {
        viewModel.getState().postValue(new JsonPayload(1, path));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getState().postValue(new JsonPayload(2));
    }

    @Override
    public void onNext(Object o) {
        publishResult((String) o);
    }
}
