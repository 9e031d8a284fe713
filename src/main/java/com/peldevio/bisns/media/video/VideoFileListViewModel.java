/*
 * Scans videos into a map of folder keys to file lists and turns it into adapter rows: a text
 * header per key, followed by rows of at most three files. loadItems streams those rows one by one
 * to fileItemsData, reusing a running or finished scan. loadFolders rescans and sends the whole
 * list to folderListData, while rebuildItems rebuilds from the current map without scanning. Work
 * runs on the high-priority scheduler, and results arrive on the main thread through the observer
 * classes. fileMap is shared: it is written on the background thread and read on the main thread
 * for counts and deletions.
 */
package com.peldevio.bisns.media.video;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.bisns.media.BaseMediaVm;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.LogUtils;

import app.batch.BatchUtils;

import app.media.SectionFileItem;
import app.media.SectionStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.core.Observable;

import scheduler.Schedulers;

import app.ui.JsonPayload;

import app.video.scan.ScanCallback;
import app.video.scan.VideoFileScanner;

public class VideoFileListViewModel extends BaseMediaVm {

    public final MutableLiveData<JsonPayload> folderListData;

    public final MutableLiveData<JsonPayload> fileItemsData;

    public Map<String, List<File>> fileMap;

    public VideoFileListViewModel() {
        super(AppContext.getApplication());
        folderListData = new MutableLiveData<>();
        fileItemsData = new MutableLiveData<>();
    }

    /**
     * Worked example: a bucket of 7 files yields a header, then slices [0,3), [3,6) and [6,7),
     * four entries in all, with end clamped to size; null or empty buckets get no header, and a
     * null map gives an empty list.
     */
    public final List<SectionStatus> buildItemList(Map<String, List<File>> bucketMap) {
        List<SectionStatus> itemList = new ArrayList<>();
        if (null == bucketMap) {
            return itemList;
        }
        LogUtils.logVerbose("VideoFileListViewModel", "item list build start >> " + System.currentTimeMillis());
        Set<Map.Entry<String, List<File>>> entrySet = bucketMap.entrySet();
        for (Map.Entry<String, List<File>> entry : entrySet) {
            List<File> fileList = entry.getValue();
            if (null == fileList || fileList.isEmpty()) {
                continue;
            }
            SectionStatus granule = BatchUtils.createTextItem(entry.getKey());
            itemList.add(granule);
            int start = 0;
            int step = 3;
            //切分集合
            while (start < fileList.size()) {
                int end = start + step;
                List<File> subList = fileList.subList(start,
                        end > fileList.size() ? fileList.size() : end);
                List<SectionFileItem> items = BatchUtils.wrapFiles(subList);
                itemList.add(new SectionStatus(items));
                start = end;
            }
        }
        LogUtils.logVerbose("VideoFileListViewModel", "item list build end >> " + System.currentTimeMillis());
        return itemList;
    }

    public Map<String, List<File>> getFileMap() {
        return fileMap;
    }

    public void loadFolders(int scope) {
        if (isResultOk(folderListData)) {
            return;
        }
        // setValue means this must be called on the main thread; the loading payload is visible
        // before the scan starts.
        folderListData.setValue(new JsonPayload(0));
        Observable<List<SectionStatus>> observable = Observable.create(emitter -> {
            LogUtils.logVerbose("VideoFileListViewModel", "loadData start >> " + System.currentTimeMillis());
            // Always rescans, replacing the map from the background thread; FolderLoadObserver
            // then hands this new map to the scanner.
            fileMap = VideoFileScanner.getInstance().scanByType(scope);
            List<SectionStatus> items = buildItemList(fileMap);
            emitter.onNext(items);
            emitter.onComplete();
        });
        Observable<List<SectionStatus>> subscribeOn = observable.subscribeOn(Schedulers.highPriority());
        subscribeOn.observeOn(Schedulers.mainThread()).subscribe(new FolderLoadObserver(this));
    }

    /**
     * 加载全部文件，包括分类文件
     */
    public void loadItems(int scope) {
        if (isResultOk(fileItemsData)) {
            return;
        }
        fileItemsData.setValue(new JsonPayload(0));
        Observable<SectionStatus> observable = Observable.create(emitter -> {
            LogUtils.logVerbose("VideoFileListViewModel", "loadData start >> " + System.currentTimeMillis());
            // Blocks this background thread until any scan in progress finishes and adopts its
            // map; a fresh scan runs only when no map is available.
            waitForScan();
            if (null == fileMap) {
                fileMap = VideoFileScanner.getInstance().scanByType(scope);
            }
            Set<Map.Entry<String, List<File>>> entrySet = fileMap.entrySet();
            for (Map.Entry<String, List<File>> entry : entrySet) {
                // Unlike buildItemList, a header is emitted even for a null or empty bucket; the
                // loop below then simply emits no rows for it.
                SectionStatus granule = BatchUtils.createTextItem(entry.getKey());
                emitter.onNext(granule);
                List<File> list = entry.getValue();
                int start = 0;
                int step = 3;
                //切分集合
                while (null != list && start < list.size()) {
                    int end = start + step;
                    List<File> subList = list.subList(start, end > list.size() ? list.size() : end);
                    List<SectionFileItem> items = BatchUtils.wrapFiles(subList);
                    SectionStatus status = new SectionStatus(items);
                    // Each slice of up to three files is its own emission, so the screen appends
                    // rows as they are produced.
                    emitter.onNext(status);
                    start = end;
                }
            }
            emitter.onComplete();
        });
        Observable<SectionStatus> subscribeOn = observable.subscribeOn(Schedulers.highPriority());
        subscribeOn.observeOn(Schedulers.mainThread())
                .subscribe(new ItemLoadObserver(this));
    }

    public void rebuildItems() {
        // Without a map there is nothing to rebuild, so no loading payload is set in that case.
        if (null == fileMap || isResultOk(folderListData)) {
            return;
        }
        folderListData.setValue(new JsonPayload(0));
        Observable<List<SectionStatus>> observable = Observable.create(emitter -> {
            List<SectionStatus> itemList = buildItemList(fileMap);
            emitter.onNext(itemList);
            emitter.onComplete();
        });
        Observable<List<SectionStatus>> subscribeOn = observable.subscribeOn(Schedulers.highPriority());
        subscribeOn.observeOn(Schedulers.mainThread()).subscribe(new ListRebuildObserver(this));
    }

    // blocks until a running scan has finished, then takes its result
    public final void waitForScan() throws InterruptedException {
        // When no scan is running, the latch is skipped and the scanner's current map is taken
        // directly.
        if (VideoFileScanner.getInstance().isScanning()) {
            CountDownLatch latch = new CountDownLatch(1);
            VideoFileScanner.getInstance()
                    .setCallback(new ScanCallback() {
                        @Override
                        public void onFinished(boolean finished) {
                            latch.countDown();
                        }
                    });
            // Runs inside Observable.create on the background scheduler, so the main thread is not
            // blocked; an interruption is thrown out and reaches the observer's onError.
            latch.await();
        }
        fileMap = VideoFileScanner.getInstance().getVideoMap();
    }

    /**
     * Sums file counts over all buckets, skipping null lists; returns 0 before any map is loaded.
     */
    public int countFiles() {
        if (null == fileMap) {
            return 0;
        }
        int total = 0;
        Set<String> keySet = fileMap.keySet();
        for (String key : keySet) {
            List<File> files = fileMap.get(key);
            if (null != files) {
                total += files.size();
            }
        }
        return total;
    }

    public MutableLiveData<JsonPayload> getFileItemsLiveData() {
        return fileItemsData;
    }

    public MutableLiveData<JsonPayload> getFolderListLiveData() {
        return folderListData;
    }
}
