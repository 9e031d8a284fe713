package com.peldevio.bisns.media.img.folder.sub;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import app.files2.FileItem;
import app.ui.JsonPayload;

/**
 * Turns the loaded image list into a type 1 payload on the view model's albums LiveData, or an
 * error into type 2, after the base observer sees each. The activity shows the list on type 1 and
 * stops its spinner on type 2.
 */
public class ImagesObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final AlbumImgListVm viewModel;

    public ImagesObserver(AlbumImgListVm viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    public void publishImages(List<FileItem> files) {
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
        publishImages((List<FileItem>) files);
    }
}
