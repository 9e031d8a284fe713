/*
 * Sends a section list rebuilt from the existing map to the folder list data as a type 1 payload,
 * or type 2 on error. Unlike the folder load path, it leaves the scanner's map untouched.
 */
package com.peldevio.bisns.media.video;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import app.media.SectionStatus;

import app.ui.JsonPayload;

public class ListRebuildObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final VideoFileListViewModel viewModel;

    public ListRebuildObserver(VideoFileListViewModel viewModel) {
        // The qualified call binds the inner observer superclass to this view model instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object o) {
        List<SectionStatus> items = (List<SectionStatus>) o;
        viewModel.getFolderListLiveData()
                .postValue(new JsonPayload(1, items));
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        viewModel.getFolderListLiveData().postValue(new JsonPayload(2));
    }
}
