/*
 * Runs the two history database operations, load and delete-all, on the IO scheduler and publishes
 * their progress through LiveData. Each operation sets status 0 first, then an observer class in
 * this package writes status 1 or 2 from the main thread. The 0 status doubles as a guard, since
 * each operation returns early while isLoading reports its LiveData busy.
 */
package com.peldevio.bisns.doc.history;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.db.FilesDatabase;

import java.util.List;

import state.Resource;
import model.FolderItem;

import utils.FileUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import rx.RxSchedulers;

public class HistoryOpenViewModel extends BaseAndroidViewModel {
    /**
     * Holds the list of recently opened files as FolderItem rows, with a status of 0, 1 or 2.
     */
    public final MutableLiveData<Resource<List<FolderItem>>> historyResult = new MutableLiveData<>();
    /**
     * Holds the outcome of the delete-all; HistoryOpenFragment does not observe it.
     */
    public final MutableLiveData<Resource<Boolean>> clearResult = new MutableLiveData<>();

    public HistoryOpenViewModel(){
        super(AppContext.getApplication());
    }

    public MutableLiveData<Resource<List<FolderItem>>> getHistoryResult() {
        return historyResult;
    }

    public void clearHistory(){
        if (isLoading(clearResult)) return;
        // Set synchronously before the work starts, so a second call made before the result
        // arrives hits the guard above.
        clearResult.setValue(new Resource<>(0));
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                // A failed delete is turned into onNext(false), so the observer records status 1
                // with false and onError is not reached by DAO exceptions.
                try {
                    FilesDatabase.getInstance().fileDao().deleteAllHistory();
                    emitter.onNext(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext(false);
                }
            }
        }).subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new HistoryOpenClearObserver(this));
    }

    public void loadHistory() {
        if (isLoading(historyResult)) return;
        historyResult.setValue(new Resource<>(0));
        Observable.create(new ObservableOnSubscribe<List<FolderItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FolderItem>> emitter) {
                // The DAO rows are converted by FileUtils.toFolderItems; an empty history yields
                // whatever that returns for no rows, delivered as status 1.
                emitter.onNext(FileUtils.toFolderItems(FilesDatabase.getInstance().fileDao().getHistoryList()));
            }
        }).subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new HistoryOpenLoadObserver(this));
    }
}
