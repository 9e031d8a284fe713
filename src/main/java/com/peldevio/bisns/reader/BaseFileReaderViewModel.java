/*
 * Looks up the stored read record for a file path off the main thread and reports it through
 * fileLiveData as a JsonPayload. The state is 0 while loading, then, through ResponseObserver, 1
 * with the record or 2 when there is none or the lookup fails. deleteFile passes a record to the
 * DAO's saveDocReadRecord and reports through BooleanObserver.
 */
package com.peldevio.bisns.reader;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.db.FilesDatabase;
import com.peldevio.entity.AppResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import app.ui.JsonPayload;

import record.DocReadRecord;

import scheduler.Schedulers;

public abstract class BaseFileReaderViewModel extends BaseAndroidViewModel {
    public final MutableLiveData<JsonPayload> fileLiveData;
    public final MutableLiveData<Boolean> statusLiveData;


    /**
     * The application comes from AppContext, so subclasses can be built with no arguments.
     */
    public BaseFileReaderViewModel() {
        super(AppContext.getApplication());
        statusLiveData = new MutableLiveData<>();
        fileLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<JsonPayload> getFileLiveData() {
        return fileLiveData;
    }

    public void deleteFile(DocReadRecord readRecord) {
        // The save runs inside the emitter, on the subscribeOn scheduler, and true is emitted
        // only after it returns.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    FilesDatabase.getInstance().getFilesDao().saveDocReadRecord(readRecord);
                    emitter.onNext(true);
                })
                .subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new BooleanObserver(this));
    }


    public void loadFile(String filePath) {
        // Returns without a new lookup when the inherited isResultOk check passes for
        // fileLiveData.
        if (isResultOk(fileLiveData)) return;
        // setValue applies the loading state at once, so this method must be called on the main
        // thread.
        fileLiveData.setValue(new JsonPayload(0));
        Observable.create((ObservableOnSubscribe<AppResponse<DocReadRecord>>) emitter -> {
            DocReadRecord backup = FilesDatabase.getInstance()
                    .getFilesDao()
                    .findByPath(filePath);
            // The record is wrapped because RxJava 3 rejects a null onNext value. Wrapping lets a
            // missing record reach onNext and become state 2 rather than an error.
            AppResponse<DocReadRecord> response = new AppResponse<>();
            response.data = backup;
            emitter.onNext(response);
        })
        .subscribeOn(Schedulers.highPriority())
        .observeOn(Schedulers.mainThread())
        .subscribe(new ResponseObserver(this));
    }



}
