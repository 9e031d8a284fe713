/*
 * Turns the scan started by HomeViewModel.loadFilesFromDb into operation-state updates: code 1
 * once a value arrives, code 2 after the base error handling has run.
 */
package com.peldevio.bisns.main.home;

import com.peldevio.base.BaseAndroidViewModel;

import app.ui.JsonPayload;

public class DeleteObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final HomeViewModel viewModel;

    public DeleteObserver(HomeViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    /**
     * The Boolean itself is ignored, so any delivered value counts as success.
     */
    public void handleResult(Boolean result) {
        viewModel.getOperationState().setValue(new JsonPayload(1));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getOperationState().setValue(new JsonPayload(2));
    }

    @Override
    public void onNext(Object o) {
        handleResult((Boolean) o);
    }
}
