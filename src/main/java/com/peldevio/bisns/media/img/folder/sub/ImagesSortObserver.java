package com.peldevio.bisns.media.img.folder.sub;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import app.files2.FileItem;
import app.ui.JsonPayload;

/**
 * Handles the results of sortImages in the same way ImagesObserver handles loading. The sorted
 * list goes out as a type 1 payload on albums and an error as type 2, each after the base observer
 * sees it.
 */
public class ImagesSortObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final AlbumImgListVm viewModel;

    public ImagesSortObserver(AlbumImgListVm viewModel) {
        // ViewModelObserver is an inner class, so the qualified super call binds it to this view
        // model.
        viewModel.super();
        this.viewModel = viewModel;
    }

    public void publishSorted(List<FileItem> files) {
        super.onNext(files);
        viewModel.albums.setValue(new JsonPayload(1, files));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.albums.setValue(new JsonPayload(2));
    }

    @Override
    public void onNext(Object files) {
        publishSorted((List<FileItem>) files);
    }
}
