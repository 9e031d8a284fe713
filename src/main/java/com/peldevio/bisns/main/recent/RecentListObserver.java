/*
 * Publishes the date-grouped list from RecentViewModel.loadRecentFiles to its load state on the
 * main thread. A result becomes code 1 with the list, and an error becomes code 2; either one
 * replaces the 0 set when the load started.
 */
package com.peldevio.bisns.main.recent;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import app.ui.JsonPayload;

@SuppressWarnings("rawtypes")
public class RecentListObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final RecentViewModel viewModel;

    public RecentListObserver(RecentViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    public void handleResult(List list) {
        viewModel.getLoadState().setValue(new JsonPayload(1, list));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getLoadState().setValue(new JsonPayload(2));
    }

    @Override
    public void onNext(Object o) {
        handleResult((List) o);
    }

}
