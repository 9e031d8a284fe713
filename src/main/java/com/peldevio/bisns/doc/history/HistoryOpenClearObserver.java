/*
 * Receives the result of HistoryOpenViewModel.clearHistory on the main thread and writes it into
 * the view model's clearResult as status 1 with the value, or status 2 on error.
 */
package com.peldevio.bisns.doc.history;

import com.peldevio.base.BaseAndroidViewModel;

import state.Resource;

public class HistoryOpenClearObserver extends BaseAndroidViewModel.ApiObserver<Boolean> {

    private final HistoryOpenViewModel viewModel;

    public HistoryOpenClearObserver(HistoryOpenViewModel viewModel) {
        // ApiObserver is an inner class of BaseAndroidViewModel, so its constructor must be bound
        // to an enclosing instance; this qualified call uses the given view model.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Boolean o) {
        super.onNext(o);
        // A delete that threw arrives here as false, not as an error.
        viewModel.clearResult.setValue(new Resource<>(1, o));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.clearResult.setValue(new Resource<>(2));
    }
}
