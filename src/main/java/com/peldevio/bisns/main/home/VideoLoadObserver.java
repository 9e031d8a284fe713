/*
 * Completes a video scan started by HomeViewModel.loadVideoPage on the main thread. The scanned
 * map goes into VideoFileScanner before finishScan(true), and an error leads to finishScan(false)
 * plus a debug log of the message.
 */
package com.peldevio.bisns.main.home;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.LogUtils;

import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;

import app.video.scan.VideoFileScanner;

@SuppressWarnings("rawtypes")
public class VideoLoadObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final HomeViewModel viewModel;

    public VideoLoadObserver(HomeViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    /**
     * The map is stored as received from scanByType, with no check for null or empty.
     */
    public void handleResult(Map result) {
        VideoFileScanner.getInstance().setVideoMap(result);
        VideoFileScanner.getInstance().finishScan(true);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        VideoFileScanner.getInstance().finishScan(false);
        LogUtils.logDebug("HomeFragment",
                "loadVideoFiles error >> " + e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        handleResult((Map) o);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Stored so that the next loadVideoPage call can dispose this subscription before it
        // starts a new scan.
        viewModel.videoDisposable = d;
    }

}
