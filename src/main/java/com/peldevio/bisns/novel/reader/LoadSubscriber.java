/*
 * Turns the outcome of a TxtReaderViewModel line load into a payload on its content LiveData.
 * Items go out as type 1 and an error as type 2 with no data, each tagged with is_first.
 */
package com.peldevio.bisns.novel.reader;

import com.peldevio.base.BaseAndroidViewModel;

import app.ui.JsonPayload;

import java.util.List;

import reader.NovelItem;

public class LoadSubscriber extends BaseAndroidViewModel.ViewModelObserver<List<NovelItem>> {

    public final TxtReaderViewModel viewModel;
    public final boolean isFirst;

    public LoadSubscriber(TxtReaderViewModel viewModel, boolean isFirst) {
        // ViewModelObserver is an inner class of BaseAndroidViewModel, so its constructor needs
        // the view model as enclosing instance.
        viewModel.super();
        this.viewModel = viewModel;
        this.isFirst = isFirst;
    }

    @Override
    public void onNext(List<NovelItem> items) {
        super.onNext(items);
        JsonPayload<List<NovelItem>> resource = new JsonPayload<>(1,
                items);
        resource.putExtra("is_first", isFirst);
        // The view model observes this subscriber on the main thread, so setValue is called there.
        this.viewModel.getContentLiveData().setValue(resource);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        JsonPayload<List<NovelItem>> bookResource = new JsonPayload<>(2);
        bookResource.putExtra("is_first", isFirst);
        this.viewModel.getContentLiveData().setValue(bookResource);
    }
}
