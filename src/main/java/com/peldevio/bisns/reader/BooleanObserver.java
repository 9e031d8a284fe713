/*
 * Passes deleteFile's results and errors on to the inherited ViewModelObserver unchanged.
 */
package com.peldevio.bisns.reader;

import com.peldevio.base.BaseAndroidViewModel;

public class BooleanObserver extends BaseAndroidViewModel.ViewModelObserver<Boolean> {

    public BooleanObserver(BaseFileReaderViewModel viewModel) {
        // Binds the inner superclass to this view model as its enclosing instance.
        viewModel.super();
    }

    @Override
    public void onNext(Boolean response) {
        super.onNext(response);

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
