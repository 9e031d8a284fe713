/*
 * Delivers the SplitImagesResult built by PdfSplitVm.splitToImages to splitImagesData on the main
 * thread: success posts a JsonPayload with code 1 and the result, and failure posts code 2 after
 * the base observer's own onError.
 */
package com.peldevio.bisns.pdf.split;

import com.peldevio.base.BaseAndroidViewModel;

import app.ui.JsonPayload;

import result.SplitImagesResult;

public class SplitImagesObserver extends BaseAndroidViewModel.ViewModelObserver {

    public final PdfSplitVm viewModel;

    public SplitImagesObserver(PdfSplitVm vm) {
        vm.super();
        this.viewModel = vm;
    }

    @Override
    public void onNext(final Object output) {
        // The cast holds because splitToImages emits only SplitImagesResult objects.
        handleSplitImages((SplitImagesResult) output);
    }

    public void handleSplitImages(final SplitImagesResult output) {
        super.onNext(output);

        PdfSplitVm.getSplitImagesData(viewModel).postValue(new JsonPayload(
                1, output
        ));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        PdfSplitVm.getSplitImagesData(viewModel).
                postValue(new JsonPayload(2));
    }

}
