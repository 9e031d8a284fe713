/*
 * Loads image files and publishes them grouped by date through one LiveData as JsonPayload states:
 * code 0 is set when loading starts, 1 is posted with the grouped list, and 2 is posted on error.
 * loadByDate either reuses the scanner's cached list, waiting first for a running scan, or rescans
 * with the given scope, while loadFromList groups a list that the caller passes in. Work runs on a
 * high-priority scheduler and results are observed on the main thread. The ungrouped list is kept
 * in dateGroups and written back into the scanner on success.
 */
package com.peldevio.bisns.media.img.date;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.bisns.media.BaseMediaVm;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

import app.ui.JsonPayload;

import app.scanner.FileScanner;
import app.scanner.ScanListener;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util.FileHelper;

import scheduler.Schedulers;

public class ImgByDateViewModel extends BaseMediaVm {
    /**
     * Single channel for the load states of both load methods.
     */
    public final MutableLiveData liveData = new MutableLiveData();
    /**
     * Flat, ungrouped file list from the last load; null until a scan or a cache read sets it.
     */
    public List dateGroups;

    public ImgByDateViewModel() {
        super(AppContext.getApplication());
    }

    public MutableLiveData getLiveData() {
        return liveData;
    }

    public List getDateGroups() {
        return dateGroups;
    }

    public void loadByDate(int scope, boolean isAll) {
        // Returns without doing any work while isResultOk(liveData) is true.
        if(isResultOk(liveData)) return;
        liveData.setValue(new JsonPayload(0));
        Observable.<List>create(emitter -> {
            // With isAll, the scanner's cache is used and a fresh scan with scope runs only if the
            // cache gives null; without isAll, a scan always runs.
            if(isAll) {
                reloadCache();
                if (dateGroups == null) {
                    dateGroups = FileScanner.getInstance().scanSortedFiles(scope);
                }
            } else {
                dateGroups = FileScanner.getInstance().scanSortedFiles(scope);
            }
            // Grouping also runs on the worker thread; dateGroups keeps the ungrouped list for
            // onNext.
            emitter.onNext(FileHelper.groupFilesByDate(dateGroups));
        }).subscribeOn(Schedulers.highPriority()).observeOn(Schedulers.mainThread()).subscribe(new Observer<List>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override public void onNext(List list) {
                // The ungrouped list is stored back in the scanner before the grouped list is
                // posted.
                FileScanner.getInstance().setFiles(dateGroups);
                liveData.postValue(new JsonPayload(1, list));
            }

            @Override public void onError(Throwable e) {
                liveData.postValue(new JsonPayload(2));
            }

            @Override public void onComplete() {}
        });
    }

    public void loadFromList(List items) {
        // An empty list or an existing result skips loading; this path never changes dateGroups or
        // the scanner.
        if(CollectionUtils.isEmpty(items) || isResultOk(liveData)) return;
        liveData.setValue(new JsonPayload(0));
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                emitter.onNext(FileHelper.groupFilesByDate(items));
            }
        }).subscribeOn(Schedulers.highPriority()).observeOn(Schedulers.mainThread()).subscribe(new Observer<List>() {
            @Override public void onSubscribe(Disposable d) {}
            @Override public void onNext(List list) {
                liveData.postValue(new JsonPayload(1, list));
            }
            @Override public void onError(Throwable e) {
                liveData.postValue(new JsonPayload(2));
            }
            @Override public void onComplete() {}
        });
    }

    /**
     * Runs on the worker thread from loadByDate, so waiting blocks that thread and not the main
     * one.
     */
    public final void reloadCache() throws InterruptedException {
        // Blocks until the scanner reports back before reading its file list.
        if (FileScanner.getInstance().isScanning()) {
            final CountDownLatch latch = new CountDownLatch(1);
            FileScanner.getInstance().setListener(new ScanListener() {
                @Override
                public void onScanFinished(boolean success) {
                    // Released whether success is true or false; the listener is cleared after
                    // await returns.
                    latch.countDown();
                }
            });
            latch.await();
            FileScanner.getInstance().setListener(null);
        }
        dateGroups = FileScanner.getInstance().getFiles();
    }
}
