/*
 * Delivers the list of paths from PinnedStore, built by HomeViewModel.loadFileList, to the
 * file-list state on the main thread: code 1 with the list, or code 2 on failure.
 */
package com.peldevio.bisns.main.home;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import app.ui.JsonPayload;

@SuppressWarnings("rawtypes")
public class FileListObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final HomeViewModel viewModel;

    public FileListObserver(HomeViewModel viewModel) {
        // This is a qualified super call: ViewModelObserver is an inner class, so the view model
        // becomes its enclosing instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    public void handleResult(List result) {
        super.onNext(result);
        viewModel.getFileListState().setValue(new JsonPayload(1, result));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getFileListState().setValue(new JsonPayload(2));
    }

    @Override
    public void onNext(Object o) {
        handleResult((List) o);
    }
}
