/*
 * Delivers FileSearchViewModel search results on the main thread: the item list becomes
 * searchState code 1 and an error becomes code 2. onSubscribe hands its Disposable to the view
 * model so that the next search can cancel this one.
 */
package com.peldevio.bisns.main.search;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import app.ui.JsonPayload;

import io.reactivex.rxjava3.disposables.Disposable;

@SuppressWarnings("rawtypes")
public class SearchResultObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final FileSearchViewModel viewModel;

    public SearchResultObserver(FileSearchViewModel viewModel) {
        // Binds the view model as the enclosing instance that the inner ViewModelObserver class
        // requires.
        viewModel.super();
        this.viewModel = viewModel;
    }

    public void handleResult(List list) {
        viewModel.getSearchState().setValue(new JsonPayload(1, list));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getSearchState().setValue(new JsonPayload(2));
    }

    @Override
    public void onNext(Object o) {
        handleResult((List) o);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        viewModel.searchDisposable = d;
    }

}
