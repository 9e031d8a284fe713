/*
 * Receives the scan result from ImgSelectViewModel and writes it to that model's result LiveData,
 * as Resource state 1 with the data or as state 2 after an error.
 */
package com.peldevio.bisns.img.topdf.img;

import a7.ImageDateSection;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import r5.Resource;

public class ListObserver extends BaseAndroidViewModel.ApiObserver<List<ImageDateSection>> {

    public final ImgSelectViewModel viewModel;

    public ListObserver(ImgSelectViewModel viewModel) {
        // ApiObserver is an inner class of BaseAndroidViewModel, so its constructor needs this
        // enclosing instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(List<ImageDateSection> data) {
        ImgSelectViewModel.getResultLiveData(viewModel).setValue(new Resource<>(1, data));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ImgSelectViewModel.getResultLiveData(viewModel).setValue(new Resource<>(2));
    }


}
