/*
 * Loads the labels stored for one file name and publishes them through labelsData. loadLabels
 * skips itself when isResultOk accepts the current value. Otherwise it marks the value with a
 * code-0 payload, reads the DocGroupRecord on Schedulers.highPriority and lets LabelsObserver
 * write the outcome on the Android main thread.
 */
package com.peldevio.bisns.doc.more;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.db.label.FileLabelsDatabase;

import java.util.ArrayList;
import java.util.List;

import app.ui.JsonPayload;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import record.DocGroupRecord;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import scheduler.Schedulers;

/**
 * 文件更多操作页面ViewModel
 */
public class FileMoreVm extends BaseAndroidViewModel {
    public final MutableLiveData<JsonPayload<List>> labelsData = new MutableLiveData<>();

    public FileMoreVm() {
        super(AppContext.getApplication());
    }

    /**
     * Static access used by LabelsObserver to write the result.
     */
    public static MutableLiveData<JsonPayload<List>> getLabelsDataOf(FileMoreVm viewModel) {
        return viewModel.labelsData;
    }

    //获取指定文件的全部标签
    public void loadLabels(String fileName) {
        if (isResultOk(labelsData)) return;
        labelsData.setValue(new JsonPayload<>(0));
        Observable.create((ObservableEmitter<List> e) -> {
            List dataList = new ArrayList();
            //从数据库读取之前保存的标签
            DocGroupRecord record = FileLabelsDatabase.getInstance().fileLabelDao().getRecord(fileName);
            // With no stored record the emitted list is empty rather than null, so observers get a
            // code-1 payload holding an empty list.
            if (record != null) {
                dataList.addAll(record.items);
            }
            e.onNext(dataList);
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LabelsObserver(this));
    }


    /**
     * Returns the same labelsData as a read-only LiveData.
     */
    public LiveData<JsonPayload<List>> getLabels() {
        return labelsData;
    }

}
