/*
 * Turns the Boolean from BookmarkViewModel.checkBookmarked into bookmarkedState: LoadState(1,
 * flag) on success and LoadState(2) on error.
 */
package com.peldevio.bisns.doc.bookmark;

import com.peldevio.base.BaseAndroidViewModel;

import core.LoadState;

public class BookmarkCheckObserver extends BaseAndroidViewModel.BaseObserver {

    public final BookmarkViewModel viewModel;


    public BookmarkCheckObserver(BookmarkViewModel viewModel) {
        // BaseObserver is an inner class of BaseAndroidViewModel, so the view model must be
        // supplied as its enclosing instance.
        viewModel.super();
        this.viewModel = viewModel;
    }


    public void publishChecked(Boolean checked) {
        super.onNext(checked);
        BookmarkViewModel.bookmarkedOf(viewModel).j(new LoadState(1, checked));
    }


    @Override
    public void onError(Throwable e) {
        super.onError(e);
        BookmarkViewModel.bookmarkedOf(viewModel).j(new LoadState(2));
    }


    @Override
    public void onNext(Object o) {
        publishChecked((Boolean) o);
    }
}
