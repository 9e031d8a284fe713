/*
 * Receives the history query result on the main thread and writes it into historyResult: status 1
 * with the list on success, status 2 with no data on error.
 */
package com.peldevio.bisns.doc.history;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import state.Resource;
import model.FolderItem;

public class HistoryOpenLoadObserver extends BaseAndroidViewModel.ApiObserver<List<FolderItem>> {

    private final HistoryOpenViewModel viewModel;

    public HistoryOpenLoadObserver(HistoryOpenViewModel viewModel) {
        // ApiObserver is an inner class of BaseAndroidViewModel, so this qualified call binds it
        // to the given view model as its enclosing instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(List<FolderItem> o) {
        super.onNext(o);
        viewModel.getHistoryResult().setValue(new Resource<>(1, o));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Reached when the database query or FileUtils.toFolderItems throws, since
        // Observable.create routes exceptions from subscribe to onError.
        viewModel.getHistoryResult().setValue(new Resource<>(2));
    }
}
