/*
 * Receives the long-image path from PdfSplitVm.createLongImage on the main thread and posts it to
 * the view model's longImageData as a JsonPayload with code 1, or posts code 2 when the pipeline
 * fails.
 */
package com.peldevio.bisns.pdf.split;

import com.peldevio.base.BaseAndroidViewModel;

import app.ui.JsonPayload;

public class LongImageObserver extends BaseAndroidViewModel.ViewModelObserver {

    public final PdfSplitVm viewModel;

    public LongImageObserver(PdfSplitVm vm) {
        // vm.super() makes vm the enclosing instance of this inner observer class.
        vm.super();
        this.viewModel = vm;
    }

    @Override
    public void onNext(final Object output) {
        handleLongImage((String) output);
    }

    public void handleLongImage(final String output) {
        super.onNext(output);

        PdfSplitVm.getLongImageData(viewModel).postValue(new JsonPayload(
                1, output
        ));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        PdfSplitVm.getLongImageData(viewModel).
                postValue(new JsonPayload(2));
    }

}
