/*
 * Delivers the outcome of ViewHistoryViewModel.loadHistory to its historyList LiveData on the
 * thread the stream is observed on. An emitted list becomes a code-1 payload holding it, and an
 * error becomes a bare code-2 payload.
 */
package com.peldevio.bisns.doc.history;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import app.ui.JsonPayload;

public class LoadHistoryObserver extends BaseAndroidViewModel.ViewModelObserver<List> {
    private final ViewHistoryViewModel viewModel;

    public LoadHistoryObserver(ViewHistoryViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(List result) {
        super.onNext(result);
        ViewHistoryViewModel.getHistoryListOf(viewModel).setValue(new JsonPayload<>(1, result));
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        ViewHistoryViewModel.getHistoryListOf(viewModel).setValue(new JsonPayload<>(2));
    }
}
