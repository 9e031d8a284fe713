/*
 * Feeds the full-document scan result into the view model's allDocsState. A value sets status 1
 * carrying it; an error runs the base handling, then sets status 2.
 */
package com.peldevio.bisns.zip;

import androidx.annotation.NonNull;

import com.peldevio.base.BaseAndroidViewModel;

import resource.Resource;

public class AllDocsObserver extends BaseAndroidViewModel.ApiObserver<Boolean> {
    private final ZipFileSelectViewModel viewModel;
    
    public AllDocsObserver(ZipFileSelectViewModel viewModel) {
        // The qualified super call is required because ApiObserver is an inner class that must be
        // bound to this view model instance.
        viewModel.super();
        this.viewModel = viewModel;
    }
    
    @Override
    public void onNext(@NonNull Boolean result) {
        viewModel.getAllDocsState().setValue(new Resource<>(1, result));
    }
    
    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        viewModel.getAllDocsState().setValue(new Resource<>(2));
    }
}
