/*
 * Receives the FileItem list emitted by LabelFilesVm.loadFiles and sets loadResult to state 1
 * carrying it, or to state 2 on error.
 */
package com.peldevio.bisns.labels.files;

import androidx.annotation.NonNull;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import app.files2.FileItem;

import app.ui.JsonPayload;

public class LoadObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final LabelFilesVm viewModel;

    public LoadObserver(LabelFilesVm viewModel) {
        // ViewModelObserver is an inner class, so the view model is given as its enclosing
        // instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object o) {
        List<FileItem> items = (List<FileItem>) o;
        super.onNext(items);
        viewModel.getLoadResult().setValue(new JsonPayload(1, items));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        viewModel.getLoadResult().setValue(new JsonPayload(2));
    }

}
