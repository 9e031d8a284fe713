/*
 * Passes the result of the file-list stream into the view model's LiveData: type 1 with the list
 * on success, or type 2 on error, after the base observer's own handling. The qualified super call
 * is needed because ViewModelObserver is an inner class that requires an enclosing view model.
 */
package com.peldevio.bisns.novel.local;

import com.peldevio.base.BaseAndroidViewModel;

import app.ui.JsonPayload;

import java.util.List;

import app.files2.FileItem;

public class LoadObserver extends BaseAndroidViewModel.ViewModelObserver<List<FileItem>> {

    public final LocalFileListViewModel viewModel;

    public LoadObserver(LocalFileListViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(List<FileItem> fileItems) {
        super.onNext(fileItems);
        viewModel.getFileListData().setValue(new JsonPayload<>(1, fileItems));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getFileListData().setValue(new JsonPayload<>(2));
    }
}
