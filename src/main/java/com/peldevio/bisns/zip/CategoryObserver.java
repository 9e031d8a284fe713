/*
 * Feeds the category grouping result into categoryState. The value sets status 1 after the base
 * onNext runs; an error sets status 2 after the base onError runs.
 */
package com.peldevio.bisns.zip;

import androidx.annotation.NonNull;

import com.peldevio.base.BaseAndroidViewModel;

import resource.Resource;

public class CategoryObserver extends BaseAndroidViewModel.ApiObserver<Boolean> {
    private final ZipFileSelectViewModel viewModel;
    
    public CategoryObserver(ZipFileSelectViewModel viewModel) {
        // ApiObserver is an inner class of the view model, so the outer instance must be supplied
        // for the super constructor.
        viewModel.super();
        this.viewModel = viewModel;
    }
    
    @Override
    public void onNext(@NonNull Boolean result) {
        super.onNext(result);
        viewModel.getCategoryState().setValue(new Resource<>(1, result));
    }
    
    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        viewModel.getCategoryState().setValue(new Resource<>(2));
    }
}
