/*
 * Turns the result of a folder load into the view model's folders LiveData, after the base
 * observer has run: a list becomes status 1 with data, an error becomes status 2 with none.
 */
package com.peldevio.bisns.media.img.folder;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import resource.Resource;
import fileitem.FolderItem;

public class FoldersLoadObserver extends BaseAndroidViewModel.ApiObserver<List<FolderItem>> {
    public final ImgFoldersViewModel viewModel;

    public FoldersLoadObserver(ImgFoldersViewModel viewModel) {
        // Binds this inner-class observer to the given view model as its enclosing instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(List<FolderItem> folderItems) {
        super.onNext(folderItems);
        viewModel.getFoldersLiveData().setValue(new Resource<>(1, folderItems));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getFoldersLiveData().setValue(new Resource<>(2));
    }
}
