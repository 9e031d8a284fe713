/*
 * Moves csvLiveData to loaded with the parsed content, or to failed when parsing throws.
 */
package com.peldevio.bisns.reader.csv;

import com.peldevio.base.BaseAndroidViewModel;

import app.ui.JsonPayload;

import parser.CsvContent;

public class CsvObserver extends BaseAndroidViewModel.ViewModelObserver<CsvContent> {
    private final CSVFileViewerViewModel viewModel;


    public CsvObserver(CSVFileViewerViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(CsvContent csvContent) {
        super.onNext(csvContent);
        // setValue, unlike postValue, must run on the main thread, so this relies on the chain
        // delivering results there.
        viewModel.getCsvLiveData().setValue(new JsonPayload(1, csvContent));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getCsvLiveData().setValue(new JsonPayload(2));
    }
}
