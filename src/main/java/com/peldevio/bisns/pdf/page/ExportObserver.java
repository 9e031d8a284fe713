/*
 * Turns the outcome of an export into result payloads on the page-management view model. An
 * emitted value becomes a type-1 payload carrying it as a string, and an error becomes a type-2
 * payload.
 */
package com.peldevio.bisns.pdf.page;

import com.peldevio.base.BaseAndroidViewModel;

import app.ui.JsonPayload;

public class ExportObserver extends BaseAndroidViewModel.ViewModelObserver {
    private final PdfPageManageVm viewModel;

    public ExportObserver(PdfPageManageVm viewModel) {
        // ViewModelObserver is an inner class of the view model, so it must be bound to this view
        // model instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object o) {
        super.onNext(o);
        viewModel.getResultLiveData().postValue(new JsonPayload(1, (String) o));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getResultLiveData().postValue(new JsonPayload(2));
    }
}
