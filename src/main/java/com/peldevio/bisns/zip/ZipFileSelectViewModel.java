/*
 * Holds the data behind the zip file picker. loadAllDocs scans storage on the io scheduler, keeps
 * the grouped result in fileGroups and publishes the sorted "all" list as the ALL_DOC tab.
 * loadCategories needs that map: it sorts the "img", "video", "audio" and "other" groups and
 * converts each into its tab. Each load reports through its own LiveData: it sets 0 when it
 * starts, and its observer later sets 1 or 2.
 */
package com.peldevio.bisns.zip;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import filetype.FileType;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.AppLogger;

import java.io.File;
import java.util.List;
import java.util.Map;

import fileitem.FolderItem;

import helper.FileUtils;

import resource.Resource;

import rxutil.RxSchedulers;

import reactivex.Observable;
import reactivex.ObservableEmitter;

import scanner.FileScanner;

import sorting.FileComparators;

public class ZipFileSelectViewModel extends BaseAndroidViewModel {
    public final MutableLiveData<Resource<Boolean>> allDocsState = new MutableLiveData<>();
    public final MutableLiveData<Resource<Boolean>> categoryState = new MutableLiveData<>();
    
    /**
     * The FolderItem lists per tab. These same objects carry the selected flag that the activity
     * reads when building the zip list.
     */
    public final ArrayMap<FileType, List<FolderItem>> filesByType = new ArrayMap<>();
    
    /**
     * Written on the io thread by a successful scan; null until then.
     */
    public Map<String, List<File>> fileGroups;
    
    public ZipFileSelectViewModel() {
        super(AppContext.getApplication());
    }
    
    public void loadCategories() {
        // With no finished scan there is nothing to group, so this fails at once with status 2.
        if (this.fileGroups == null) {
            categoryState.setValue(new Resource<>(2));
            return;
        }

        // A repeat call while grouping is still running is ignored.
        if (isLoading(categoryState)) {
            return;
        }

        categoryState.setValue(new Resource<>(0));

        Observable.create(emitter -> groupByType(emitter))
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new CategoryObserver(this));
    }
    
    /**
     * Runs on the io thread, so sorting and conversion stay off the main thread. Only the map
     * writes and the emit are posted to the main thread, so main-thread readers see all four tabs
     * change together.
     */
    private void groupByType(ObservableEmitter emitter) {
        List<File> picFiles = this.fileGroups.get("img");
        List<File> videoFiles = this.fileGroups.get("video");
        List<File> audioFiles = this.fileGroups.get("audio");
        List<File> otherFiles = this.fileGroups.get("other");

        FileComparators.sort(picFiles);
        FileComparators.sort(videoFiles);
        FileComparators.sort(audioFiles);
        FileComparators.sort(otherFiles);

        List<FolderItem> imgList = FileUtils.toFolderItems(picFiles);
        List<FolderItem> videoList = FileUtils.toFolderItems(videoFiles);
        List<FolderItem> audioList = FileUtils.toFolderItems(audioFiles);
        List<FolderItem> otherList = FileUtils.toFolderItems(otherFiles);

        RxSchedulers.mainThread().scheduleDirect(() -> {
            filesByType.put(FileType.IMG, imgList);
            filesByType.put(FileType.VIDEO, videoList);
            filesByType.put(FileType.AUDIO, audioList);
            filesByType.put(FileType.OTHER, otherList);

            emitter.onNext(true);
        });
    }
    
    public void loadAllDocs() {
        if (isLoading(allDocsState)) {
            return;
        }
        
        allDocsState.setValue(new Resource<>(0));
        
        Observable.create(emitter -> scanAllDocs(emitter))
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new AllDocsObserver(this));
    }
    
    private void scanAllDocs(ObservableEmitter emitter) {
        // The start and end timestamps are logged to measure how long the scan and conversion
        // take.
        AppLogger.log("ZipFileSelectViewModel", "get start >> " + System.currentTimeMillis());
        
        Map<String, List<File>> map = null;
        
        try {
            map = FileScanner.getInstance().scanAll();
        }catch (Exception e) {
            e.printStackTrace();
            // The caught exception is only printed, and a plain Exception is emitted; the observer
            // turns any error into status 2.
            emitter.onError(new Exception());
            // Returning here leaves fileGroups as it was, null or from an earlier scan.
            return;
        }
        
        // Stored before the "all" list is used, so the loadCategories call that follows a
        // successful load groups this same scan.
        this.fileGroups = map;
        
        List<File> fileList = map.get("all");
        
        FileComparators.sort(fileList);
        
        List<FolderItem> docItems = FileUtils.toFolderItems(fileList);
        
        AppLogger.log("ZipFileSelectViewModel", "convert end >> " + System.currentTimeMillis());
        
        RxSchedulers.mainThread().scheduleDirect(() -> {
            filesByType.put(FileType.ALL_DOC, docItems);
            emitter.onNext(true);
        });
    }
    
    public MutableLiveData<Resource<Boolean>> getAllDocsState() {
        return allDocsState;
    }
    
    public MutableLiveData<Resource<Boolean>> getCategoryState() {
        return categoryState;
    }
    
    public ArrayMap<FileType, List<FolderItem>> getFilesByType() {
        return filesByType;
    }
}
