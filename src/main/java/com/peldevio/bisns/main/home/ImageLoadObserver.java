/*
 * Completes an image preload started by HomeViewModel.preloadImages. Both a delivered list and an
 * error end in a finishScan call, true or false, and the subscription is recorded on the view
 * model for cancellation.
 */
package com.peldevio.bisns.main.home;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.LogUtils;

import java.util.List;

import app.scanner.FileScanner;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives the image list on the main thread and hands it back to FileScanner.
 */
@SuppressWarnings("rawtypes")
public class ImageLoadObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final HomeViewModel viewModel;

    public ImageLoadObserver(HomeViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    public void handleResult(List list) {
        // The list is stored before finishScan(true), so the files are in place when the scan is
        // marked finished.
        FileScanner.getInstance().setFiles(list);
        FileScanner.getInstance().finishScan(true);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        FileScanner.getInstance().finishScan(false);
        LogUtils.logDebug("HomeFragment",
                "preloadImgFiles error >> " + e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        handleResult((List) o);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Kept on the view model so that the next preloadImages call can dispose this run before
        // it starts a new one.
        viewModel.imageDisposable = d;
    }

}
