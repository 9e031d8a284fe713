/*
 * Moves the image-scan result into the view model's state LiveData. A delivered list becomes a
 * status-1 Resource carrying the sections, and an error becomes a status-2 Resource with no data.
 */
package com.peldevio.bisns.imgtopdf.img;

import media.ImageSection;

import com.peldevio.base.BaseAndroidViewModel;

import state.Resource;

import java.util.List;

public class ImgListObserver extends BaseAndroidViewModel.ViewModelSubscriber<List<ImageSection>> {

    private final ImgSelectViewModel viewModel;

    public ImgListObserver(ImgSelectViewModel viewModel) {
        // ViewModelSubscriber is an inner class of the view model base, so the superclass
        // constructor needs this enclosing instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(List<ImageSection> list) {
        ImgSelectViewModel.stateLiveDataOf(viewModel).setValue(new Resource<>(1, list));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ImgSelectViewModel.stateLiveDataOf(viewModel).setValue(new Resource<>(2));
    }
}
