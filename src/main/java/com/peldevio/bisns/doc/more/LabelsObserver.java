/*
 * Writes FileMoreVm.loadLabels results into labelsData. A list becomes a code-1 payload holding
 * it, and an error becomes a bare code-2 payload.
 */
package com.peldevio.bisns.doc.more;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import app.ui.JsonPayload;

public class LabelsObserver extends BaseAndroidViewModel.ViewModelObserver<List> {
    private final FileMoreVm viewModel;

    public LabelsObserver(FileMoreVm viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(List list) {
        super.onNext(list);
        // postValue delivers later on the main thread, so observers see the payload after this
        // call returns.
        FileMoreVm.getLabelsDataOf(viewModel).postValue(new JsonPayload<>(1, list));
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        FileMoreVm.getLabelsDataOf(viewModel).postValue(new JsonPayload<>(2));
    }
}
