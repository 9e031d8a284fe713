/*
 * Receives the label list emitted by LabelFileVm.loadLabels and sets labelsResult to state 1
 * carrying the list, or to state 2 on error.
 */
package com.peldevio.bisns.labels.add;

import androidx.annotation.NonNull;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.db.entity.FileLabel;

import java.util.List;

import app.ui.JsonPayload;

public class LoadObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final LabelFileVm viewModel;

    public LoadObserver(LabelFileVm viewModel) {
        // Qualified super call: ViewModelObserver is an inner class of BaseAndroidViewModel, so
        // the view model is its enclosing instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object o) {
        List<FileLabel> result = (List<FileLabel>) o;
        super.onNext(result);
        viewModel.getLabelsResult().setValue(new JsonPayload(1, result));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        viewModel.getLabelsResult().setValue(new JsonPayload(2));
    }

}
