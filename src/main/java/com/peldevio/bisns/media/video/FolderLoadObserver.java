/*
 * Takes the full section list from a folder scan on the main thread. It gives the view model's
 * folder-to-files map to the scanner singleton, then posts the list to the folder list data as a
 * type 1 payload. On error it posts a bare type 2 payload.
 */
package com.peldevio.bisns.media.video;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import app.media.SectionStatus;

import app.ui.JsonPayload;

import app.video.scan.VideoFileScanner;

public class FolderLoadObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final VideoFileListViewModel viewModel;

    public FolderLoadObserver(VideoFileListViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object o) {
        List<SectionStatus> items = (List<SectionStatus>) o;
        VideoFileScanner.getInstance().setVideoMap(viewModel.getFileMap());
        viewModel.getFolderListLiveData()
                .postValue(new JsonPayload(1, items));
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        viewModel.getFolderListLiveData().postValue(new JsonPayload(2));
    }
}
