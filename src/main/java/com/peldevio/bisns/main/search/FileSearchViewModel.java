/*
 * Runs file or directory name searches and publishes the results through searchState. Each
 * searchFiles call disposes the previous search through the Disposable that SearchResultObserver
 * stores in onSubscribe, then sets code 0. It searches on the highPriority scheduler, sorts the
 * matches, converts them with FileHelper.toFileItems and delivers them on the main thread, where
 * the observer sets code 1 or 2.
 */
package com.peldevio.bisns.main.search;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import app.filetype.FileTypes;
import app.ui.JsonPayload;
import app.util.FileHelper;
import app.util.RxUtil;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.Schedulers;

import search.FileSearcher;

@SuppressWarnings({"unchecked", "rawtypes"})
public class FileSearchViewModel extends BaseAndroidViewModel {

    // Written by SearchResultObserver.onSubscribe, so a new search can cancel the one still
    // running.
    public Disposable searchDisposable;
    public final MutableLiveData<JsonPayload> searchState = new MutableLiveData<>();

    public MutableLiveData<JsonPayload> getSearchState() {
        return searchState;
    }

    public FileSearchViewModel() {
        super(AppContext.getApplication());
    }

    public void searchFiles(final String keyword, final int mode,
                            final int limit) {
        RxUtil.dispose(searchDisposable);
        searchState.setValue(new JsonPayload(0));
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> it) {
                List allData;
                try {
                    // Mode 0 searches directories and any other value searches files; both
                    // searches are capped by limit.
                    if (mode == 0) {
                        allData = FileSearcher.getInstance().searchDirectories(keyword,
                                limit);
                    } else {
                        allData = FileSearcher.getInstance().searchFiles(keyword,
                                limit);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // The failure is logged and signalled as a new Exception, and the return keeps
                    // the sort and onNext from running.
                    it.onError(new Exception());
                    return;
                }
                Collections.sort(allData, FileTypes.createFileComparator(1, 2));

                it.onNext(FileHelper.toFileItems(allData));
            }
        }).subscribeOn(Schedulers.highPriority()).
                observeOn(Schedulers.mainThread()).
                subscribe(new SearchResultObserver(this));
    }
}
