/*
 * Scans device storage into per-type file lists and then serves substring searches and a count of
 * flagged items over them, reporting progress through three LiveData objects. loadFiles fills
 * filesByType on a background scheduler, one FileType at a time, and emits each type once its list
 * is stored. search and countSelected run on the computation scheduler over the same map, and
 * every read and write of it holds the map's own lock. Each LiveData gets a payload with status 0
 * when work starts, 1 with the result, and 2 after an error, set on the main thread by a dedicated
 * observer.
 */
package com.peldevio.bisns.cmn.file_selector;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import app.fileselect.FileType;
import app.files2.FileItem;
import app.filetype.FileTypes;
import app.ui.JsonPayload;
import app.util.FileHelper;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.rxjava3.core.Observable;

import scan.FileScanner;
import scan.FileTypeMapBase;

import scheduler.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class FileSelectVm extends BaseAndroidViewModel
{
    public FileSelectVm()
    {
        super(AppContext.getApplication());
    }

    /**
     * listState, countState and searchState each follow the same status protocol: 0 while running,
     * 1 with a result, 2 after an error.
     */
    public final MutableLiveData listState = new MutableLiveData();
    public final MutableLiveData countState = new MutableLiveData();
    public final MutableLiveData searchState = new MutableLiveData();

    /**
     * Maps a FileType to its List of FileItem; written from the scan thread and read from
     * computation threads, so every access synchronizes on this map.
     */
    public final ArrayMap filesByType = new ArrayMap();

    // Accessors used by the observers below.
    public static MutableLiveData listStateOf(FileSelectVm vm)
    {
        return vm.listState;
    }

    public static MutableLiveData searchStateOf(FileSelectVm vm)
    {
        return vm.searchState;
    }

    public static MutableLiveData countStateOf(FileSelectVm vm)
    {
        return vm.countState;
    }

    public MutableLiveData<JsonPayload> getCountState()
    {
        return countState;
    }

    public ArrayMap getFilesByType()
    {
        return filesByType;
    }

    /**
     * Replaces any list already stored for the type, under the map lock so a concurrent search or
     * count never iterates a half-updated map.
     */
    private void storeFiles(FileType type, List files)
    {
        synchronized (filesByType)
        {
            filesByType.put(type, files);
        }
    }

    /**
     * Returns 0 for a type with no stored list, for example IMG before loadFiles has reached its
     * image step.
     */
    public int getTypeCount(FileType type)
    {
        if (filesByType == null) return 0;
        synchronized (filesByType)
        {
            List files = (List) filesByType.get(type);
            return files == null ? 0 : files.size();
        }
    }

    public void search(String key)
    {
        // An empty key, or a map that loadFiles has not yet filled, posts status 1 with an empty
        // list at once and starts no background work.
        if (TextUtils.isEmpty(key) || filesByType.isEmpty())
        {
            searchState.setValue(new JsonPayload(1, new ArrayList()));
            return;
        }

        searchState.setValue(new JsonPayload(0));
        // The match runs on the computation scheduler and the result list is delivered to
        // SearchObserver on the main thread.
        Observable.create(e -> {
            List<FileItem> found = new ArrayList<>();

            synchronized (filesByType)
            {
                Set<Map.Entry<FileType, List<FileItem>>> set = filesByType.entrySet();
                for (Map.Entry<FileType, List<FileItem>> entry : set)
                {
                    List<FileItem> files = entry.getValue();
                    if (CollectionUtils.isNotEmpty(files))
                    {
                        for (FileItem file : files)
                        {
                            // String.contains is case-sensitive, so the key "rep" matches
                            // "report.pdf" but not "Report.pdf".
                            if (file.file.getName().contains(key))
                            {
                                found.add(file);
                            }
                        }
                    }
                }
            }

            e.onNext(found);
            e.onComplete();
        })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchObserver(this));
    }

    /**
     * Posts one status-1 payload per FileType, in the order ALL_DOC, IMG, VIDEO, AUDIO, OTHER, so
     * observers can show each category as soon as it is ready.
     */
    public void loadFiles(int appCate, boolean orderByDir)
    {
        // A second call returns without rescanning while isResultOk(listState) is true.
        if (isResultOk(listState)) return;

        listState.setValue(new JsonPayload(0));
        Observable.create(e -> {
            LogUtils.logVerbose("ZipFileSelectViewModel", "get start >> " + System.currentTimeMillis());
            FileTypeMapBase map = FileScanner.getInstance().scan(appCate, orderByDir);

            List files = map.allDocs;
            // Sorting happens on the raw scan results, before toFileItems wraps them, so the
            // FileItem list keeps the sorted order.
            FileTypes.sortFiles(files);
            files = FileHelper.toFileItems(files);
            storeFiles(FileType.ALL_DOC, files);
            // Each type is emitted only after its list is stored, so an observer reacting to this
            // type already finds it in filesByType.
            e.onNext(FileType.ALL_DOC);

            files = map.images;
            // Images and videos are sorted only when the scan map asks for it; documents, audio
            // and others are always sorted.
            if (map.shouldSortImages())
            {
                FileTypes.sortFiles(files);
            }
            files = FileHelper.toFileItems(files);
            storeFiles(FileType.IMG, files);
            e.onNext(FileType.IMG);

            files = map.videos;
            if (map.shouldSortVideos())
            {
                FileTypes.sortFiles(files);
            }
            files = FileHelper.toFileItems(files);
            storeFiles(FileType.VIDEO, files);
            e.onNext(FileType.VIDEO);

            files = map.audio;
            FileTypes.sortFiles(files);
            files = FileHelper.toFileItems(files);
            storeFiles(FileType.AUDIO, files);
            e.onNext(FileType.AUDIO);

            files = map.others;
            FileTypes.sortFiles(files);
            files = FileHelper.toFileItems(files);
            storeFiles(FileType.OTHER, files);
            e.onNext(FileType.OTHER);
            LogUtils.logVerbose("ZipFileSelectViewModel", "convert end >> " + System.currentTimeMillis());
            e.onComplete();
        })
                .subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new FileTypeObserver(this));
    }

    public MutableLiveData<JsonPayload> getListState()
    {
        return listState;
    }

    public MutableLiveData<JsonPayload> getSearchState()
    {
        return searchState;
    }

    /**
     * Counts items whose scanned flag is set across all stored types and posts the total to
     * countState.
     */
    public void countSelected()
    {
        if (isResultOk(countState)) return;
        getCountState().setValue(new JsonPayload(0));
        Observable.create(e -> {
            if (filesByType == null)
            {
                e.onNext(0);
                return;
            }

            int count = 0;

            synchronized (filesByType)
            {
                Set<Map.Entry<FileType, List<FileItem>>> set = filesByType.entrySet();
                for (Map.Entry<FileType, List<FileItem>> entry : set)
                {
                    List<FileItem> files = entry.getValue();
                    if (CollectionUtils.isNotEmpty(files))
                    {
                        for (FileItem file : files)
                        {
                            // Items in several type lists are counted once per list they appear
                            // in.
                            if (file.scanned)
                            {
                                count++;
                            }
                        }
                    }
                }
            }

            e.onNext(count);
        })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountObserver(this));
    }

    /**
     * Turns each emitted FileType into a status-1 payload on listState; an error posts status 2
     * after the base observer handles it.
     */
    public static class FileTypeObserver extends ViewModelObserver
    {
        private final FileSelectVm viewModel;

        public FileTypeObserver(FileSelectVm viewModel)
        {
            // The base observer is bound to this view model.
            viewModel.super();
            this.viewModel = viewModel;
        }

        public void postResult(FileType type)
        {
            listStateOf(viewModel).setValue(new JsonPayload(1, type));
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            listStateOf(viewModel).setValue(new JsonPayload(2));
        }

        @Override
        public void onNext(Object o)
        {
            postResult((FileType) o);
        }
    }

    public static class SearchObserver extends ViewModelObserver
    {
        private final FileSelectVm viewModel;

        public SearchObserver(FileSelectVm viewModel)
        {
            // The qualified super call makes viewModel the enclosing instance of the inner
            // ViewModelObserver superclass.
            viewModel.super();
            this.viewModel = viewModel;
        }

        public void postResults(List t)
        {
            // The list is passed to the base observer's onNext before the search result is posted.
            super.onNext(t);
            searchStateOf(viewModel).setValue(new JsonPayload(1, t));
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            searchStateOf(viewModel).setValue(new JsonPayload(2));
        }

        @Override
        public void onNext(Object o)
        {
            postResults((List) o);
        }
    }

    public static class CountObserver extends ViewModelObserver
    {
        private final FileSelectVm viewModel;

        public CountObserver(FileSelectVm viewModel)
        {
            viewModel.super();
            this.viewModel = viewModel;
        }

        public void postCount(Integer integer)
        {
            // The count is passed to the base observer's onNext before status 1 with the total is
            // posted on countState.
            super.onNext(integer);
            countStateOf(viewModel).setValue(new JsonPayload(1, integer));
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            countStateOf(viewModel).setValue(new JsonPayload(2));
        }

        @Override
        public void onNext(Object o)
        {
            postCount((Integer) o);
        }
    }
}
