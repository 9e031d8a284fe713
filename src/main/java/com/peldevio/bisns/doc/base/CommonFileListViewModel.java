/*
 * Loads one file list for a category screen on a background scheduler and publishes it through
 * loadState. loadItems either uses the list the caller passes or scans the directories chosen for
 * listTypeForLoad, then sorts the files and wraps them as FileItems. FileLoadObserver sets status
 * 1 with the list on the main thread, or status 2 after an error.
 */
package com.peldevio.bisns.doc.base;

import androidx.lifecycle.MutableLiveData;

import app.filetype.FileTypes;
import app.ui.JsonPayload;
import app.util.FileHelper;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;

import scan2.FileScanner;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import scheduler.Schedulers;

public class CommonFileListViewModel extends BaseAndroidViewModel
{

    public CommonFileListViewModel()
    {
        super(AppContext.getApplication());
    }

    public final MutableLiveData<JsonPayload> loadState = new MutableLiveData<>();

    // Accessor used by the observer below.
    public static MutableLiveData stateOf(CommonFileListViewModel model)
    {
        return model.loadState;
    }

    public MutableLiveData<JsonPayload> getLoadState()
    {
        return loadState;
    }

    /**
     * Returns without loading while isResultOk(loadState) is true; otherwise posts status 0 and
     * emits exactly one list or one error.
     */
    public void loadItems(int listType, List files, int listTypeForLoad)
    {
        if (isResultOk(loadState)) return;

        loadState.setValue(new JsonPayload(0));
        Observable.create(e -> {

            List files_ = files;
            // When the given list is empty per CollectionUtils, the files come from a fresh scan
            // of listType over the directories for listTypeForLoad.
            if (!CollectionUtils.isNotEmpty(files))
            {
                try
                {
                    files_ = FileScanner.getInstance().scanFiles(listType,
                            filescan.FileScanner.getInstance().getDirsToScan(listTypeForLoad));
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                    // A scan failure surfaces as a generic Exception, which FileLoadObserver turns
                    // into status 2 on loadState.
                    e.onError(new Exception());
                    e.onComplete();
                    return;
                }
            }

            // Sorting runs before toFileItems, so the wrapped list keeps the sorted order.
            FileTypes.sortFiles(files_);
            files_ = FileHelper.toFileItems(files_);

            e.onNext(files_);
        })
                .subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new FileLoadObserver(this));
    }

    public static class FileLoadObserver extends ViewModelObserver
    {
        private final CommonFileListViewModel viewModel;

        public FileLoadObserver(CommonFileListViewModel viewModel)
        {
            // The base observer is bound to this view model.
            viewModel.super();
            this.viewModel = viewModel;
        }

        /**
         * Posts status 1 with the loaded FileItem list; an empty scan still reaches here with an
         * empty list.
         */
        public void postFiles(List files)
        {
            stateOf(viewModel).setValue(new JsonPayload(1, files));
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            stateOf(viewModel).setValue(new JsonPayload(2));
        }

        @Override
        public void onNext(Object o)
        {
            postFiles((List) o);
        }
    }
}
