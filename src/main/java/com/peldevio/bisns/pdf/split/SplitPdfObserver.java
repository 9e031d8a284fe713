/*
 * Turns the output path emitted by PdfSplitVm.splitPdf into a PdfItem and posts it to splitPdfData
 * with code 1; on failure it logs the message and posts code 2. The base observer's handlers run
 * first in both cases.
 */
package com.peldevio.bisns.pdf.split;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.LogUtils;

import pdf.select2.PdfItem;

import app.ui.JsonPayload;

public class SplitPdfObserver extends BaseAndroidViewModel.ViewModelObserver {

    public final PdfSplitVm viewModel;

    public SplitPdfObserver(PdfSplitVm vm) {
        vm.super();
        this.viewModel = vm;
    }

    @Override
    public void onNext(final Object output) {
        handleSplitPdf((String) output);
    }

    public void handleSplitPdf(final String output) {
        super.onNext(output);

        PdfItem pdfItem = new PdfItem();
        pdfItem.path = output;

        PdfSplitVm.getSplitPdfData(viewModel).postValue(new JsonPayload(
                1, pdfItem
        ));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        // Only the exception message is logged, so a null message prints as "null".
        LogUtils.logVerbose("PdfSplitActivity", "e >> " + e.getMessage());

        PdfSplitVm.getSplitPdfData(viewModel)
                .postValue(new JsonPayload(2));
    }

}
