/*
 * Handles each single row streamed by the item load, on the main thread. It syncs the scanner's
 * map with the view model's map, then sets a type 1 payload holding that row on the file items
 * data. On error it sets a bare type 2 payload.
 */
package com.peldevio.bisns.media.video;

import com.peldevio.base.BaseAndroidViewModel;

import app.media.SectionStatus;

import app.ui.JsonPayload;

import app.video.scan.VideoFileScanner;

public class ItemLoadObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final VideoFileListViewModel viewModel;

    public ItemLoadObserver(VideoFileListViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object o) {
        SectionStatus status = (SectionStatus) o;
        VideoFileScanner.getInstance().setVideoMap(viewModel.getFileMap());
        viewModel.getFileItemsLiveData().setValue(new JsonPayload(1,
                status));
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        viewModel.getFileItemsLiveData().setValue(new JsonPayload(2));
    }
}
