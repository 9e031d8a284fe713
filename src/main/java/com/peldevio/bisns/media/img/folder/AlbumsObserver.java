/*
 * Passes the result of the album scan into the view model's albums LiveData. A list becomes a type
 * 1 payload that carries it, and an error becomes a type 2 payload; the base observer sees each
 * one first.
 */
package com.peldevio.bisns.media.img.folder;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import app.album.MediaFolder;
import app.ui.JsonPayload;

public class AlbumsObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final ImgAlbumsViewModel viewModel;

    public AlbumsObserver(ImgAlbumsViewModel viewModel) {
        // ViewModelObserver is an inner class, so this qualified super call needs the enclosing
        // view model instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    public void publishAlbums(List<MediaFolder> list) {
        super.onNext(list);
        viewModel.albums.setValue(new JsonPayload(1, list));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.albums.setValue(new JsonPayload(2));
    }

    @Override
    public void onNext(Object files) {
        publishAlbums((List<MediaFolder>) files);
    }
}
