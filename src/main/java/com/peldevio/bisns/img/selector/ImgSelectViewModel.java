/*
 * Scans image folders on a background scheduler and publishes the results to the UI through
 * resultState. loadFolders lists the images of each directory in parallel on workerPool, waits for
 * all of them with a latch, and sorts folders and files. It then stores an aggregate folder at
 * index 0 of folderList, followed by the real folders. groupImages later reuses that aggregate's
 * sections to split a chosen folder's images into rows of up to three, and caches them on the
 * folder. resultState gets 0 when work starts, 1 with the resulting MediaFolder, and 2 on error.
 */
package com.peldevio.bisns.img.selector;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import album.FileCollector;
import app.album.MediaFolder;
import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import app.file.FileUtils;
import app.filetype.FileTypes;
import app.media.SectionFileItem;
import app.media.SectionStatus;
import app.scanner.FileScanner;
import scheduler.Schedulers;
import store.HiddenStore;
import app.ui.JsonPayload;
import app.util.AppInfoUtils;
import app.util.FileHelper;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImgSelectViewModel extends BaseAndroidViewModel {
    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData resultState = new MutableLiveData();

    public final List<MediaFolder> folderList = new ArrayList<>();
    /**
     * Thread count is CPU_COUNT - 1 with a floor of 2: 8 cores give 7 threads, 2 cores give 2.
     */
    public final ExecutorService workerPool = Executors.newFixedThreadPool(Math.max(AppInfoUtils.CPU_COUNT - 1, 2));

    public ImgSelectViewModel() {
        super(AppContext.getApplication());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the pool from accepting new listing tasks once the view model is cleared; tasks
        // already submitted still run.
        workerPool.shutdown();
    }

    public List<MediaFolder> getFolderList() {
        return folderList;
    }

    public MutableLiveData<JsonPayload> getResultState() {
        return resultState;
    }

    /**
     * Does nothing if isResultOk reports resultState as already successful; otherwise it posts 0
     * and builds the folder's rows off the main thread.
     */
    public void groupImages(MediaFolder folder) {
        if (isResultOk(resultState)) {
            return;
        }
        resultState.setValue(new JsonPayload(0));
        Observable.create(emitter -> {
            // Rows are built only once per folder; a folder that already has groups is emitted
            // unchanged.
            if (CollectionUtils.isEmpty(folder.groups)) {
                // 筛选分组展示
                MediaFolder f = folderList.get(0);
                List<SectionStatus> groups = new ArrayList<>();
                List<SectionStatus> sectionStatusList = f.groups;
                SectionStatus itemGroup;
                for (int i = 0; i < sectionStatusList.size(); i++) {
                    SectionStatus status = sectionStatusList.get(i);
                    List<SectionFileItem> items = status.items;
                    if (CollectionUtils.isEmpty(items)) {
                        continue;
                    }
                    for (int j = 0; j < items.size(); j++) {
                        SectionFileItem itemStatus = items.get(j);
                        // Keeps only the chosen folder's files, in the order of the aggregate's
                        // sections; the section boundaries themselves are not carried over.
                        if (!folder.images.contains(itemStatus.file)) {
                            continue;
                        }
                        // Chunks into rows of three: 7 matching files give rows of 3, 3 and 1. The
                        // first row is a FirstGroup and every later one an OverflowGroup.
                        if (CollectionUtils.isEmpty(groups)) {
                            itemGroup = new SectionStatus();
                            itemGroup.items = new FirstGroup(this, itemStatus);
                            groups.add(itemGroup);
                            continue;
                        }
                        SectionStatus latestGroup = groups.get(groups.size() - 1);
                        if (latestGroup.items.size() < 3) {
                            latestGroup.items.add(itemStatus);
                        } else {
                            itemGroup = new SectionStatus();
                            itemGroup.items = new OverflowGroup(this, itemStatus);
                            groups.add(itemGroup);
                        }
                    }
                }
                folder.groups = groups;
            }
            // Delivered on the main thread by observeOn, because SelectObserver writes LiveData
            // with setValue.
            emitter.onNext(folder);
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new SelectObserver(this));
    }

    /**
     * Builds folderList for the given theme. If refresh is false and FileScanner has a cached file
     * list, the cached files and parent directories are reused and not re-sorted. Otherwise the
     * scan directories are filtered and every image is collected afresh.
     */
    public void loadFolders(int theme, String from, boolean refresh) {
        if (isResultOk(loadingState)) {
            return;
        }
        resultState.setValue(new JsonPayload(0));
        Observable.create(emitter -> {
            List<File> examinePaths = filescan.FileScanner.getInstance().getDirsToScan(theme);
            // 是否需要刷新所有文件数据
            List<File> cachedFiles;
            boolean update;
            if (refresh) {
                cachedFiles = new ArrayList<>();
                update = true;
            } else {
                cachedFiles = FileScanner.getInstance().getFiles();
                if (cachedFiles == null) {
                    cachedFiles = new ArrayList<>();
                    update = true;
                } else {
                    update = false;
                }
            }
            // When the cache is reused, allFiles is the list returned by getFiles and is only read
            // below, never appended to.
            List<File> allFiles = cachedFiles;
            // 筛选出文件夹列表
            List<File> folderPaths;
            if (update) {
                FileCollector collector = new FileCollector();
                for (File path : examinePaths) {
                    // A path is dropped if HiddenStore marks it hidden, or if it is a directory
                    // that FileTypes reports as hidden.
                    if (HiddenStore.getInstance().isHidden(path)) {
                        // 过滤隐藏目录
                        continue;
                    }
                    if (path.isDirectory() && FileTypes.isHidden(path)) {
                        // 过滤隐藏目录
                        continue;
                    }
                    // 缓存到集合中
                    collector.add(path);
                }
                folderPaths = collector.build();
            } else {
                folderPaths = FileScanner.getInstance().getParentDirectories();
            }
            // 构建所有目录列表数据
            List<MediaFolder> mediaFolders = new ArrayList<>();
            // When from equals "ac_img_to_pdf", WebP files are left out of each folder's listing,
            // and out of the aggregate only when files are collected afresh.
            boolean isNeedFilterWebp = TextUtils.equals(from, "ac_img_to_pdf");
            // One count per directory; each task counts down once, and await below blocks the
            // scheduler thread until every task has finished.
            CountDownLatch latch = new CountDownLatch(folderPaths.size());
            for (File folder : folderPaths) {
                workerPool.submit(() -> {
                    MediaFolder mediaFolder = new MediaFolder(folder);
                    File[] files = folder.listFiles((f) -> {
                        if (isNeedFilterWebp) {
                            return FileTypes.isImage(f) && !FileTypes.isWebp(f);
                        } else {
                            return FileTypes.isImage(f);
                        }
                    });
                    // listFiles returns null for a non-directory or on an I/O error; such folders
                    // and empty ones are still added, with count 0 and no cover or images.
                    mediaFolder.count = files == null ? 0 : files.length;
                    if (files != null && files.length > 0) {
                        List<File> images = Arrays.asList(files);
                        mediaFolder.cover = FileUtils.getNewestFile(images);
                        mediaFolder.images = images;
                        if (update) {
                            // 多个线程同时写入
                            synchronized (allFiles) {
                                allFiles.addAll(images);
                            }
                        }
                    }
                    synchronized (mediaFolders) {
                        mediaFolders.add(mediaFolder);
                    }
                    latch.countDown();
                });
            }

            latch.await();
            // Tasks finish in any order, so folders are sorted afterward by their directory File
            // with createFileComparator(2, 1); freshly collected files are sorted with
            // createFileComparator(1, 2).
            Comparator<File> fileComparator = FileTypes.createFileComparator(2, 1);
            Collections.sort(mediaFolders, new FolderComparator(this, fileComparator));
            // 排序文件
            if (update) {
                Collections.sort(allFiles, FileTypes.createFileComparator(1, 2));
            }
            // 构建全部文件夹
            MediaFolder allMediaFolder = new MediaFolder();
            allMediaFolder.type = 1;
            allMediaFolder.count = allFiles.size();
            allMediaFolder.cover = allFiles.isEmpty() ? null : allFiles.get(0);
            allMediaFolder.groups = FileHelper.groupFilesByDate(allFiles);
            // 缓存到集合中
            folderList.clear();
            folderList.add(allMediaFolder);
            folderList.addAll(mediaFolders);
            emitter.onNext(allMediaFolder);
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ResultObserver(this));
    }

    /**
     * Orders folders by their directory File using the wrapped comparator; the view model
     * reference plays no part in compare.
     */
    public static class FolderComparator implements Comparator<MediaFolder> {
        private final ImgSelectViewModel model;
        private final Comparator<File> comparator;

        public FolderComparator(ImgSelectViewModel model, Comparator<File> comparator) {
            this.model = model;
            this.comparator = comparator;
        }

        @Override
        public int compare(MediaFolder o1, MediaFolder o2) {
            return comparator.compare(o1.file, o2.file);
        }
    }

    /**
     * ViewModelObserver is an inner class of the base view model, so the constructor passes this
     * view model as the enclosing instance. On success it posts JsonPayload(1, folder); on error
     * it runs the base handling and then posts 2.
     */
    public static class ResultObserver extends ViewModelObserver {
        private final ImgSelectViewModel viewModel;

        public ResultObserver(ImgSelectViewModel viewModel) {
            viewModel.super();
            this.viewModel = viewModel;
        }

        @Override
        public void onNext(Object o) {
            postResult((MediaFolder) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            resultStateOf(viewModel).setValue(new JsonPayload(2));
        }

        public void postResult(MediaFolder files) {
            resultStateOf(viewModel).setValue(new JsonPayload(1, files));
        }
    }

    /**
     * Static accessor the nested observers use to reach resultState.
     */
    public static MutableLiveData resultStateOf(ImgSelectViewModel viewModel) {
        return viewModel.resultState;
    }

    /**
     * Row list seeded with its first item; groupImages uses it for the first row and OverflowGroup
     * for later rows, and the two differ only by type.
     */
    public static class FirstGroup extends ArrayList<SectionFileItem> {
        private final ImgSelectViewModel model;

        public final SectionFileItem firstItem;

        public FirstGroup(ImgSelectViewModel model, SectionFileItem item) {
            this.model = model;
            this.firstItem = item;
            add(firstItem);
        }
    }

    public static class OverflowGroup extends ArrayList<SectionFileItem> {
        private final ImgSelectViewModel model;

        public final SectionFileItem firstItem;

        public OverflowGroup(ImgSelectViewModel model, SectionFileItem item) {
            this.model = model;
            this.firstItem = item;
            add(firstItem);
        }
    }

    /**
     * Same posting rules as ResultObserver, used for groupImages results.
     */
    public static class SelectObserver extends ViewModelObserver {
        private final ImgSelectViewModel viewModel;

        public SelectObserver(ImgSelectViewModel viewModel) {
            viewModel.super();
            this.viewModel = viewModel;
        }

        @Override
        public void onNext(Object o) {
            postResult((MediaFolder) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            resultStateOf(viewModel).setValue(new JsonPayload(2));
        }

        public void postResult(MediaFolder folder) {
            resultStateOf(viewModel).setValue(new JsonPayload(1, folder));
        }
    }
}
