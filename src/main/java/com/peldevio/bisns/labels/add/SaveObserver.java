/*
 * Turns the LabelResult emitted by LabelFileVm.saveFileLabel into saveResult states: 1 with the
 * result on success, 2 on error.
 */
package com.peldevio.bisns.labels.add;

import androidx.annotation.NonNull;

import com.peldevio.base.BaseAndroidViewModel;

import app.filelabel.LabelResult;
import app.ui.JsonPayload;

public class SaveObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final LabelFileVm viewModel;

    public SaveObserver(LabelFileVm viewModel) {
        // The view model is the enclosing instance that the inner ViewModelObserver class
        // requires.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object o) {
        LabelResult result = (LabelResult) o;
        super.onNext(result);
        viewModel.getSaveResult().setValue(new JsonPayload(1, result));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        viewModel.getSaveResult().setValue(new JsonPayload(2));
    }

}
