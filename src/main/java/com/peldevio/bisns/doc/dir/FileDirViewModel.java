/*
 * Lists the children of one directory on a background scheduler and publishes them, sorted,
 * through the result LiveData as a JsonPayload whose type marks the state: 0 while loading, 1 with
 * the list, 2 on error. loadFiles stores each entry's size in lastModified. It computes folder
 * sizes in parallel on this view model's own thread pool and joins them with a latch before
 * sorting largest first. loadFilesMarked skips sizes, flags entries whose paths are passed in, and
 * on the external root puts paths recorded in TopStore at the front. Both calls return without
 * work when isResultOk accepts the current result, and onCleared shuts the pool down.
 */
package com.peldevio.bisns.doc.dir;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.file.FileUtils;
import app.file.StoragePaths;
import app.filetype.FileTypes;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import app.files2.FileItem;
import scheduler.Schedulers;
import store.TopStore;
import app.ui.JsonPayload;
import app.util.AppInfoUtils;

public class FileDirViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<JsonPayload<List<FileItem>>> result;
    /**
     * Pool of CPU count minus one threads, but never fewer than two: 8 CPUs give 7 threads, and 2
     * CPUs give 2. Only loadFiles uses it, to compute folder sizes.
     */
    public final ExecutorService executor;
    /**
     * Only values 0 and 1 turn on the TopStore ordering in loadFilesMarked.
     */
    public int mode;

    public FileDirViewModel(int mode) {
        super(AppContext.getApplication());
        result = new MutableLiveData<>();
        executor = Executors.newFixedThreadPool(Math.max(AppInfoUtils.CPU_COUNT - 1, 2));
        this.mode = mode;
    }

    public MutableLiveData<JsonPayload<List<FileItem>>> getResult() {
        return result;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Queued size tasks still finish, but a later loadFiles submit is rejected by the executor
        // with RejectedExecutionException.
        executor.shutdown();
    }

    public void loadFiles(final String rootDir, final String dir) {
        if (isResultOk(result)) {
            return;
        }
        // Type 0 marks a load in progress before the background work starts. setValue has to be
        // called on the main thread.
        result.setValue(new JsonPayload<>(0));
        Observable.create((ObservableEmitter<List<FileItem>> emitter) -> {
            List<FileItem> list = new ArrayList<>();
            File root = new File(dir);
            // rootDir and dir are compared as strings, so an equal path spelled differently still
            // gets a back item. The back item holds the current directory itself and is marked
            // favorite so the comparator keeps it first.
            boolean showBackItem = !TextUtils.equals(rootDir, dir);
            if (showBackItem) {
                FileItem backToFolder = new FileItem();
                backToFolder.favorite = true;
                backToFolder.file = root;
                list.add(backToFolder);
            }

            // listFiles returns null when dir is not a readable directory; the list then holds at
            // most the back item.
            File[] children = root.listFiles();
            if (children != null) {
                // The latch counts every child, including skipped hidden folders, which count down
                // at once. await therefore returns only after every folder task has added its
                // item.
                CountDownLatch latch = new CountDownLatch(children.length);
                for (File file : children) {
                    // Hidden folders are dropped, while files are kept whether hidden or not.
                    if (!file.isDirectory() || !FileTypes.isHidden(file)) {
                        if (file.isDirectory()) {
                            // folder sizes are computed on the pool, so adds to the list are guarded
                            executor.submit(() -> {
                                FileItem fileItem = new FileItem();
                                fileItem.file = file;
                                // Here lastModified holds the folder's size, not a time, and the
                                // comparator reads it as a size.
                                fileItem.lastModified = FileUtils.folderSize(file);
                                synchronized (list) {
                                    list.add(fileItem);
                                }
                                latch.countDown();
                            });
                        } else {
                            FileItem fileItem = new FileItem();
                            fileItem.file = file;
                            // File length in bytes, stored in the same field as folder sizes so
                            // both sort on one key.
                            fileItem.lastModified = file.length();
                            synchronized (list) {
                                list.add(fileItem);
                            }
                            latch.countDown();
                        }
                    } else {
                        latch.countDown();
                    }
                }
                // Blocks the scheduler thread until all folder tasks are done. The list is only
                // read after this point, so sorting needs no lock.
                latch.await();
            }

            // Order is the back item first, then folders before files, then larger sizes first.
            // For sizes 10 and 300, compare returns 1 when o2 is larger, so 300 goes ahead.
            // Collections.sort is stable, so equal sizes keep list order, which for folders
            // follows task completion.
            Collections.sort(list, new Comparator<FileItem>() {
                @Override
                public int compare(FileItem o1, FileItem o2) {
                    if (o1.favorite) {
                        return -1;
                    }
                    if (o2.favorite) {
                        return 1;
                    }

                    if (o1.isFolder() && o2.isFile()) {
                        return -1;
                    }

                    if (o1.isFile() && o2.isFolder()) {
                        return 1;
                    }

                    // bigger front
                    long file1SizeOrLastModified = o1.lastModified;
                    long file2SizeOrLastModified = o2.lastModified;

                    if (file1SizeOrLastModified == file2SizeOrLastModified) {
                        return 0;
                    }

                    return file2SizeOrLastModified > file1SizeOrLastModified ? 1 : -1;
                }
            });

            emitter.onNext(list);

        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ViewModelObserver<List<FileItem>>() {
                    @Override
                    public void onNext(List<FileItem> list) {
                        result.postValue(new JsonPayload<>(1, list));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Type 2 marks failure and carries no list.
                        result.postValue(new JsonPayload<>(2));
                    }
                });
    }

    /**
     * This lists entries without computing sizes. Entries whose absolute path is in paths get
     * loaded set to true. On the external root in mode 0 or 1, folders pinned in TopStore are
     * moved to the front.
     */
    public void loadFilesMarked(final String rootDir, final String dir, final List<String> paths) {
        if (isResultOk(result)) {
            return;
        }
        result.setValue(new JsonPayload<>(0));
        Observable.create((ObservableEmitter<List<FileItem>> emitter) -> {
            List<FileItem> list = new ArrayList<>();
            File root = new File(dir);
            // externalRoot is compared as a File, so its path must match rootDir. isRootDir below
            // uses a plain string comparison.
            boolean isExternalRoot = FileTypes.externalRoot.equals(new File(rootDir));
            boolean isRootDir = TextUtils.equals(rootDir, dir);
            // Inside the unzip record directory, folders sort by FileUtils.compareModified instead
            // of by name.
            boolean isUnzipHomeDir = TextUtils.equals(dir, StoragePaths.getUnzipRecordDir().getAbsolutePath());
            if (!isRootDir) {
                FileItem backToFolder = new FileItem();
                backToFolder.favorite = true;
                backToFolder.file = root;
                list.add(backToFolder);
            }

            final boolean isMainDir;
            // isMainDir holds only when rootDir is the external root, dir equals rootDir, and mode
            // is 0 or 1.
            if (isExternalRoot && isRootDir) {
                boolean isMain = mode == 0
                        || mode == 1;
                isMainDir = isMain;
            } else {
                isMainDir = false;
            }
            if (isMainDir) {
                // The pinned set is reloaded before the scan calls isTop and getPaths.
                TopStore.getInstance().reload();
            }
            File[] children = root.listFiles();
            if (children != null) {
                for (File file : children) {
                    if (!file.isDirectory() || !FileTypes.isHidden(file)) {
                        // recorded entries are put in front further below
                        if (isMainDir) {
                            // Entries for which isTop is true are skipped here so they are not
                            // listed twice once the getPaths entries are prepended.
                            if (TopStore.getInstance().isTop(file)) {
                                continue;
                            }
                        }

                        FileItem fileItem = new FileItem();
                        fileItem.file = file;
                        // A null or empty paths marks nothing. Matching is exact equality on the
                        // absolute path string.
                        boolean marked = CollectionUtils.isNotEmpty(paths) && paths.contains(file.getAbsolutePath());

                        if (marked) {
                            fileItem.loaded = true;
                        }

                        list.add(fileItem);
                    }
                }
            }

            Collections.sort(list, new Comparator<FileItem>() {
                @Override
                public int compare(FileItem o1, FileItem o2) {
                    if (o1.favorite) {
                        return -1;
                    }
                    if (o2.favorite) {
                        return 1;
                    }

                    if (o1.isFolder() && o2.isFile()) {
                        return -1;
                    }

                    if (o1.isFile() && o2.isFolder()) {
                        return 1;
                    }

                    // Folders sort case-insensitively by name, or by compareModified in the unzip
                    // directory. Files sort by name on the root dir and by compareModified
                    // elsewhere. For example, "b.txt" and "A.txt" become "b.txt" and "a.txt", so
                    // A.txt comes first.
                    if (o1.isFolder() && o2.isFolder()) {
                        if (isUnzipHomeDir) {
                            return FileUtils.compareModified(o1.file, o2.file);
                        } else {
                            return o1.file.getName().toLowerCase().compareTo(o2.file.getName().toLowerCase());
                        }
                    }

                    // when current dir is root
                    if (isRootDir) {
                        return o1.file.getName().toLowerCase().compareTo(o2.file.getName().toLowerCase());
                    } else {
                        return FileUtils.compareModified(o1.file, o2.file);
                    }
                }
            });

            // Recorded entries are prepended after the sort, so they keep getPaths iteration order
            // ahead of all others. There is no back item to displace, because isMainDir requires
            // dir to equal rootDir.
            if (isMainDir) {
                List<FileItem> logDownloads = new ArrayList<>();
                Set<String> downloads = TopStore.getInstance().getPaths();
                if (CollectionUtils.isNotEmpty(downloads)) {
                    for (String downloadFile : downloads) {
                        File downloadedFile = new File(downloadFile);
                        // Recorded paths that no longer exist on disk are left out.
                        if (downloadedFile.exists()) {
                            FileItem fileItem = new FileItem();
                            fileItem.file = downloadedFile;

                            logDownloads.add(fileItem);
                        }
                    }
                }
                if (CollectionUtils.isNotEmpty(logDownloads)) {
                    list.addAll(0, logDownloads);
                }
            }

            emitter.onNext(list);

        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ViewModelObserver<List<FileItem>>() {

                    @Override
                    public void onNext(List<FileItem> fileItems) {
                        result.postValue(new JsonPayload<>(1, fileItems));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        result.postValue(new JsonPayload<>(2));
                    }
                });
    }
}
