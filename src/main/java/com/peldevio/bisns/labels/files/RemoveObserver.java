/*
 * Passes the FileItem list emitted by LabelFilesVm.removeLabelFromFiles to removeResult as state
 * 1, or sets state 2 on error.
 */
package com.peldevio.bisns.labels.files;

import androidx.annotation.NonNull;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import app.files2.FileItem;

import app.ui.JsonPayload;

public class RemoveObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final LabelFilesVm viewModel;

    public RemoveObserver(LabelFilesVm viewModel) {
        // The view model serves as the enclosing instance that the inner ViewModelObserver class
        // requires.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object o) {
        List<FileItem> items = (List<FileItem>) o;
        super.onNext(items);
        viewModel.getRemoveResult().setValue(new JsonPayload(1, items));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        viewModel.getRemoveResult().setValue(new JsonPayload(2));
    }

}
