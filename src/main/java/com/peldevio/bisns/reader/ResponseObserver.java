/*
 * Turns the result of loadFile's lookup into fileLiveData states: 1 with the record when it is
 * non-null, and 2 when it is null or the stream fails.
 */
package com.peldevio.bisns.reader;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.entity.AppResponse;

import app.ui.JsonPayload;

import record.DocReadRecord;

public class ResponseObserver extends BaseAndroidViewModel.ViewModelObserver<AppResponse<DocReadRecord>> {

    private final BaseFileReaderViewModel viewModel;

    public ResponseObserver(BaseFileReaderViewModel viewModel) {
        viewModel.super();
        // Kept to reach fileLiveData, since the qualified super call only binds the superclass.
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(AppResponse<DocReadRecord> response) {
        super.onNext(response);
        DocReadRecord backup = response.getData();
        if (backup != null) {
            viewModel.getFileLiveData().postValue(new JsonPayload(1, backup));
        } else {
            viewModel.getFileLiveData().postValue(new JsonPayload(2));
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // postValue lets these updates come from any thread.
        viewModel.getFileLiveData().postValue(new JsonPayload(2));
    }
}
