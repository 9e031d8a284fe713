/*
 * Turns the list from BookmarkViewModel.loadBookmarks into bookmarksState: LoadState(1, list) on
 * success and LoadState(2) on error, each after the base observer has handled the event.
 */
package com.peldevio.bisns.doc.bookmark;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import core.LoadState;

public class BookmarkListObserver extends BaseAndroidViewModel.BaseObserver {

    public final BookmarkViewModel viewModel;


    public BookmarkListObserver(BookmarkViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }


    public void publishList(List files) {
        super.onNext(files);
        BookmarkViewModel.bookmarksOf(viewModel).l(new LoadState(1, files));
    }


    @Override
    public void onError(Throwable e) {
        super.onError(e);
        BookmarkViewModel.bookmarksOf(viewModel).l(new LoadState(2));
    }


    @Override
    public void onNext(Object o) {
        // The cast assumes the stream emits a List; any other type throws ClassCastException here.
        publishList((List) o);
    }
}
