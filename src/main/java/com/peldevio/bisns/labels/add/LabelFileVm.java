/*
 * Loads the stored labels for one file and saves that file's label set, each as an RxJava job
 * subscribed on Schedulers.highPriority() that reports its outcome to a LiveData as a JsonPayload
 * state. loadLabels feeds labelsResult through LoadObserver, and saveFileLabel feeds saveResult
 * through SaveObserver. Both read and write through the DAO of the FileLabelsDatabase instance.
 * Each call first sets state 0 itself; the observer then sets state 1 with the data, or state 2 on
 * error.
 */
package com.peldevio.bisns.labels.add;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.db.entity.FileLabel;
import com.peldevio.db.label.FileLabelsDatabase;

import app.db.label.LabelDao;
import app.filelabel.LabelResult;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import record.DocGroupRecord;

import scheduler.Schedulers;

import app.ui.JsonPayload;

public class LabelFileVm extends BaseAndroidViewModel {

    /**
     * Outcome of saveFileLabel; on success the payload data is the LabelResult.
     */
    public final MutableLiveData<JsonPayload> saveResult = new MutableLiveData<>();
    /**
     * Outcome of loadLabels; on success the payload data is every stored label, with isChecked set
     * on the ones the file carries.
     */
    public final MutableLiveData<JsonPayload> labelsResult = new MutableLiveData<>();

    public LabelFileVm() {
        super(AppContext.getApplication());
    }

    public MutableLiveData<JsonPayload> getSaveResult() {
        return saveResult;
    }

    public void loadLabels(String filePath) {
        // Returns at once while isResultOk reports true for labelsResult, so no second query
        // starts in that case.
        if (isResultOk(labelsResult)) return;
        // payload states: 0 = loading, 1 = success, 2 = failed
        labelsResult.setValue(new JsonPayload(0));
        Observable.create(emitter -> {
            LabelDao labelDao = FileLabelsDatabase.getInstance().fileLabelDao();
            List<FileLabel> result = labelDao.getAllLabels();
            // With no labels stored there is nothing to mark, so the file's record is not read and
            // an empty list is emitted.
            if (CollectionUtils.isEmpty(result)) {
                result = new ArrayList<>();
            }else{
                DocGroupRecord record = labelDao.getRecord(filePath);
                if (record != null) {
                    List<String> items = record.items;
                    if (CollectionUtils.isNotEmpty(items)) {
                        for (FileLabel label : result) {
                            if (items.contains(label.label)) {
                                label.isChecked = true;
                            }
                        }
                    }
                }
            }
            emitter.onNext(result);
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new LoadObserver(this));
    }

    public MutableLiveData<JsonPayload> getLabelsResult() {
        return labelsResult;
    }

    public void saveFileLabel(String filePath, String newLabel, List<String> newList) {
        // Same guard as loadLabels, applied to saveResult.
        if (isResultOk(saveResult)) return;
        JsonPayload payload = new JsonPayload(0);
        saveResult.setValue(payload);
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(@NonNull ObservableEmitter emitter) throws NoSuchMethodException, InvocationTargetException {
                LabelResult result = new LabelResult();
                result.message = filePath;
                LabelDao labelDao = FileLabelsDatabase.getInstance().fileLabelDao();
                // A new label name is stored in the label table only when it is non-empty and not
                // already there.
                if (!TextUtils.isEmpty(newLabel) && labelDao.getLabel(newLabel) == null) {
                    FileLabel fileLabel = new FileLabel();
                    fileLabel.label = newLabel;
                    fileLabel.timeStamp = System.currentTimeMillis();
                    labelDao.insertLabel(fileLabel);
                }

                if (!TextUtils.isEmpty(newLabel)) {
                    // The new label is appended to the caller's own list object, so the saved
                    // record and the returned LabelResult both include it. For example, newList
                    // [home] with newLabel work is stored as [home, work].
                    newList.add(newLabel);
                }

                // The file's record is written with its whole label set, keyed by the file path.
                DocGroupRecord docRecord = new DocGroupRecord();
                docRecord.name = filePath;
                docRecord.timeStamp = System.currentTimeMillis();
                docRecord.items = newList;
                labelDao.insertRecord(docRecord);

                // code 0 and the file path in message travel to saveResult as the payload data.
                result.code = 0;
                result.labels = newList;
                emitter.onNext(result);
            }

        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new SaveObserver(this));
    }

}
