/*
 * Starts the home screen's background loads and sends each result to its observer on the main
 * thread. The video and image scans first cancel the previous run through the stored Disposable
 * and reset their scanner singleton. VideoLoadObserver or ImageLoadObserver then writes the result
 * back into that scanner, and their onSubscribe stores the new Disposable so the next call can
 * cancel it. The database scan and the pinned-path list report through operationState and
 * fileListState instead. A scanner call that throws inside Observable.create is routed by RxJava
 * to the observer's onError.
 */
package com.peldevio.bisns.main.home;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.LogUtils;

import app.adapter.CategoryItem;
import filescan.FileScanner;
import app.ui.JsonPayload;
import app.util.RxUtil;
import app.video.scan.VideoFileScanner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.Schedulers;

import store.PinnedStore;

@SuppressWarnings("rawtypes")
public class HomeViewModel extends BaseAndroidViewModel {

    /**
     * Carries the progress of loadFilesFromDb: it is set to 0 while the scan runs, then
     * DeleteObserver sets 1 or 2, and onDestroy clears it to null.
     */
    public final MutableLiveData<JsonPayload> operationState = new MutableLiveData<>();
    public final MutableLiveData<JsonPayload> fileListState = new MutableLiveData<>();

    /**
     * Written by VideoLoadObserver.onSubscribe and disposed at the start of the next
     * loadVideoPage, so a superseded scan's map is dropped instead of overwriting the newer one.
     */
    public Disposable videoDisposable;
    public Disposable imageDisposable;

    public HomeViewModel() {
        super(AppContext.getApplication());
    }

    public void loadVideoPage(final int pageType) {

        // Cancel the previous scan first, then mark the scanner busy and drop its old map.
        // VideoLoadObserver later stores the new map and calls finishScan.
        RxUtil.dispose(videoDisposable);
        VideoFileScanner.getInstance().setScanning(true);
        VideoFileScanner.getInstance().setVideoMap(null);
        // Scanning runs on the normPriority scheduler, and the map is delivered on mainThread,
        // where the observer updates the scanner.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> it) throws Exception {
                Map allData = VideoFileScanner.getInstance().scanByType(pageType);
                it.onNext(allData);
            }
        }).
                subscribeOn(Schedulers.normPriority()).
                observeOn(Schedulers.mainThread()).
                subscribe(new VideoLoadObserver(this));

    }

    public void loadFilesFromDb(final int type) {
        // A reload is skipped once operationState holds a result that isResultOk accepts;
        // otherwise the state is set to 0 before the scan starts.
        if(this.isResultOk(operationState)) {
            return;
        }
        this.operationState.setValue(new JsonPayload(0));
        // observeOn mainThread is required because DeleteObserver calls setValue, which LiveData
        // allows only on the main thread.
        FileScanner.getInstance().scanAsync(type).
                observeOn(Schedulers.mainThread()).
                subscribe(new DeleteObserver(this));
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        LogUtils.logVerbose("FileStatics@HomeViewModel", "onDestroy");
        this.operationState.setValue(null);
    }

    public MutableLiveData<JsonPayload> getFileListState() {
        return this.fileListState;
    }

    public MutableLiveData<JsonPayload> getOperationState() {
        return this.operationState;
    }

    public void loadFileList() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws NoSuchMethodException, InvocationTargetException {
                // The pinned store is reloaded before it is read, so the list reflects its current
                // contents; each path becomes a CategoryItem titled with the file's name.
                PinnedStore.getInstance().reload();
                List<CategoryItem> list = new ArrayList<>();
                for (String path : (Set<String>) PinnedStore.getInstance().getPaths()) {
                    File file = new File(path);
                    list.add(new CategoryItem.Builder()
                            .setTitle(file.getName())
                            .setType(50)
                            .setFile(file)
                            .build());
                }
                // Emits once, and the list is empty when no paths are stored. loadFileList keeps
                // no Disposable, so overlapping calls each post their own list.
                e.onNext(list);
            }
        }).subscribeOn(Schedulers.highPriority()).observeOn(Schedulers.mainThread()).
                subscribe(new FileListObserver(this));

    }

    public void preloadImages(int type) {
        // Same pattern as loadVideoPage, applied to app.scanner.FileScanner: cancel the previous
        // image scan, mark the scanner as scanning and clear its stored files. ImageLoadObserver
        // then stores the sorted list and finishes the scan.
        RxUtil.dispose(imageDisposable);
        app.scanner.FileScanner.getInstance().setScanning(true);
        app.scanner.FileScanner.getInstance().setFiles(null);
        Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> it) throws Exception {
                        List allData = app.scanner.FileScanner.getInstance().scanSortedFiles(type);
                        it.onNext(allData);
                    }
        }).
                subscribeOn(Schedulers.normPriority()).
                observeOn(Schedulers.mainThread()).
                subscribe(new ImageLoadObserver(this));
    }

}
