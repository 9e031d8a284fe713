/*
 * Backs the view-history screen with two LiveData streams, one for the history list and one for
 * the clear-all result. Each operation skips itself when isResultOk accepts the stream's current
 * value. Otherwise it sets a code-0 payload, runs the database work on Schedulers.highPriority and
 * hands the result to an observer on the main thread. LoadHistoryObserver and ClearHistoryObserver
 * reach the fields through the static getters; they turn emissions into code-1 payloads and errors
 * into code-2 payloads.
 */
package com.peldevio.bisns.doc.history;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.db.FilesDao;
import com.peldevio.db.FilesDatabase;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import app.files2.FileItem;
import app.ui.JsonPayload;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import record.CacheRecord;
import scheduler.Schedulers;

public class ViewHistoryViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<JsonPayload<List>> historyList = new MutableLiveData<>();
    public final MutableLiveData<JsonPayload<Boolean>> clearResult = new MutableLiveData<>();

    public ViewHistoryViewModel() {
        super(AppContext.getApplication());
    }

    public static MutableLiveData<JsonPayload<Boolean>> getClearResultOf(ViewHistoryViewModel viewModel) {
        return viewModel.clearResult;
    }

    public static MutableLiveData<JsonPayload<List>> getHistoryListOf(ViewHistoryViewModel viewModel) {
        return viewModel.historyList;
    }

    //清空历史记录
    public void clearHistory() {
        if (isResultOk(clearResult)) return;
        clearResult.setValue(new JsonPayload<>(0));
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            try {
                FilesDao filesDao = FilesDatabase.getInstance().getFilesDao();
                filesDao.clearAll();
                emitter.onNext(Boolean.TRUE);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onNext(Boolean.FALSE);
            }

        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ClearHistoryObserver(this));
    }

    //读取历史记录
    public void loadHistory() {
        if (isResultOk(historyList)) return;
        historyList.setValue(new JsonPayload<>(0));
        Observable.create(new ObservableOnSubscribe<List>() {
            @Override
            public void subscribe(ObservableEmitter<List> emitter) throws NoSuchMethodException, InvocationTargetException {
                List resultList = new ArrayList();
                FilesDao filesDao = FilesDatabase.getInstance().getFilesDao();
                List<CacheRecord> records = filesDao.getRecords();
                for (CacheRecord record : records) {
                    String path = record.path;
                    // Records whose file no longer exists are removed from the database and left
                    // out. For example, three records with one missing path yield a two-item list
                    // and one deleteByPath call.
                    if (!new File(path).exists()){
                        filesDao.deleteByPath(path);
                        continue;
                    }
                    FileItem item =  new FileItem();
                    item.file = new File(record.path);
                    item.size = record.timestamp;
                    resultList.add(item);
                }
                // A single list is emitted after the loop; an exception from the DAO instead
                // reaches LoadHistoryObserver.onError.
                emitter.onNext(resultList);
            }
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new LoadHistoryObserver(this));
    }


    public MutableLiveData<JsonPayload<List>> getHistoryList() {
        return historyList;
    }


}
