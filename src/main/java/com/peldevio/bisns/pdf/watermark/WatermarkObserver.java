/*
 * Relays the job's result into the view model's LiveData: the emitted path becomes type 1 and an
 * error becomes type 2. postValue lets this run from any thread.
 */
package com.peldevio.bisns.pdf.watermark;

import app.ui.JsonPayload;

import com.peldevio.base.BaseAndroidViewModel;

class WatermarkObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final PdfAddWatermarkVm viewModel;

    public WatermarkObserver(PdfAddWatermarkVm viewModel) {
        // ViewModelObserver is an inner class, so it needs the view model as its enclosing
        // instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getResult().postValue(new JsonPayload(2));
    }

    public void onSuccess(String filePath) {
        super.onNext(filePath);
        viewModel.getResult().postValue(new JsonPayload(1, filePath));
    }

    @Override
    public void onNext(Object o) {
        onSuccess((String) o);
    }

}
