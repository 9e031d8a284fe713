/*
 * Forwards the outcome of an encryption run into the view model's encrypt LiveData. On success it
 * posts payload 1 with the output path, and on error it posts payload 2.
 */
package com.peldevio.bisns.pdf.selector;

import com.peldevio.base.BaseAndroidViewModel.ViewModelObserver;

import app.ui.JsonPayload;

public class EncryptObserver extends ViewModelObserver<String> {

    private final PdfSelectorVm viewModel;

    public EncryptObserver(PdfSelectorVm vm) {
        // ViewModelObserver is an inner class of BaseAndroidViewModel, so the enclosing view model
        // instance must be supplied.
        vm.super();
        viewModel = vm;
    }

    @Override
    public void onNext(String outPdfPath) {
        super.onNext(outPdfPath);
        viewModel.getEncryptResult().postValue(new JsonPayload(1, outPdfPath));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getEncryptResult().postValue(new JsonPayload(2));
    }
}
