/*
 * Bridges the clear-history stream back to ViewHistoryViewModel. Each emitted Boolean is stored in
 * its clearResult LiveData as a code-1 payload carrying that value, and an error stores a bare
 * code-2 payload.
 */
package com.peldevio.bisns.doc.history;

import com.peldevio.base.BaseAndroidViewModel;

import app.ui.JsonPayload;

public class ClearHistoryObserver extends BaseAndroidViewModel.ViewModelObserver<Boolean> {

    private final ViewHistoryViewModel viewModel;

    public ClearHistoryObserver(ViewHistoryViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Boolean result) {
        super.onNext(result);
        ViewHistoryViewModel.getClearResultOf(viewModel).setValue(new JsonPayload<>(1, result));
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        ViewHistoryViewModel.getClearResultOf(viewModel).setValue(new JsonPayload<>(2));
    }
}
