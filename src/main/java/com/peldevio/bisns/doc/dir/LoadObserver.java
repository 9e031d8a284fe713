/*
 * Carries search results from FileDirAcVm.loadFiles to its LiveData, posting type 1 with the list
 * or type 2 after an error, and keeps the subscription so the next search can dispose of it.
 */
package com.peldevio.bisns.doc.dir;

import com.peldevio.base.BaseAndroidViewModel;

import app.ui.JsonPayload;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class LoadObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final FileDirAcVm viewModel;

    public LoadObserver(FileDirAcVm viewModel) {
        // ViewModelObserver is an inner class, so it needs the view model as its enclosing
        // instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    public void onFilesLoaded(List fileItems) {
        viewModel.getResultLive().setValue(new JsonPayload(1, fileItems));
    }

    @Override
    public void onNext(Object o) {
        onFilesLoaded((List) o);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        viewModel.disposable = d;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.getResultLive().setValue(new JsonPayload(2));
    }
}
