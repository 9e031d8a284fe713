/*
 * Finds the files that carry one label and removes a label from chosen files, each as an RxJava
 * job that reports to a LiveData as JsonPayload states 0, 1 or 2. loadFiles scans every file
 * record in the label database, deletes the records of files that no longer exist, and feeds
 * loadResult through LoadObserver. removeLabelFromFiles edits the matching records and feeds
 * removeResult through RemoveObserver.
 */
package com.peldevio.bisns.labels.files;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.db.ListConverters;
import com.peldevio.db.label.FileLabelsDatabase;

import app.db.label.LabelDao;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import app.files2.FileItem;

import record.DocGroupRecord;

import scheduler.Schedulers;

import app.ui.JsonPayload;

public class LabelFilesVm extends BaseAndroidViewModel {

    /**
     * Outcome of loadFiles; on success the data is a list of FileItem objects with only file set.
     */
    public final MutableLiveData<JsonPayload> loadResult = new MutableLiveData<>();

    public final MutableLiveData<JsonPayload> removeResult = new MutableLiveData<>();

    public LabelFilesVm() {
        super(AppContext.getApplication());
    }

    public MutableLiveData<JsonPayload> getLoadResult() {
        return loadResult;
    }

    public void loadFiles(String labelName) {
        // Returns at once while isResultOk reports true for loadResult.
        if (isResultOk(loadResult)) return;
        // payload states: 0 = loading, 1 = success, 2 = failed
        JsonPayload payload = new JsonPayload(0);
        loadResult.setValue(payload);
        Observable.create(emitter -> {
            List<FileItem> fileItems = new ArrayList<>();
            LabelDao labelDao = FileLabelsDatabase.getInstance().fileLabelDao();
            List<DocGroupRecord> docGroupRecords = labelDao.getAllRecords();
            if (CollectionUtils.isNotEmpty(docGroupRecords)) {
                for (DocGroupRecord record : docGroupRecords) {
                    // Records with no labels are skipped but kept in the database.
                    if (CollectionUtils.isEmpty(record.items)) {
                        continue;
                    }
                    // drop records whose file no longer exists
                    File recordFile = new File(record.name);
                    // Record names are used as file paths; a record whose file is gone is deleted,
                    // so it stops appearing under any label.
                    if (!recordFile.exists()) {
                        labelDao.deleteRecord(record.name);
                        continue;
                    }

                    if (CollectionUtils.isEmpty(record.items)) {
                        labelDao.deleteRecord(record.name);
                        continue;
                    }

                    if (record.items.contains(labelName)) {
                        FileItem fileItem = new FileItem();
                        fileItem.file = recordFile;
                        fileItems.add(fileItem);
                    }
                }

            }
            emitter.onNext(fileItems);
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new LoadObserver(this));
    }

    public MutableLiveData<JsonPayload> getRemoveResult() {
        return removeResult;
    }

    public void removeLabelFromFiles(List<FileItem> items, String labelName) {
        if (isResultOk(removeResult)) return;
        JsonPayload payload = new JsonPayload(0);
        removeResult.setValue(payload);
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(@NonNull ObservableEmitter emitter) throws NoSuchMethodException, InvocationTargetException {
                LabelDao labelDao = FileLabelsDatabase.getInstance().fileLabelDao();
                for (FileItem item : items) {
                    if (item.file == null) continue;
                    // Records are looked up by the file's absolute path, so only records whose
                    // name was stored as that path match.
                    String key = item.file.getAbsolutePath();
                    DocGroupRecord record = labelDao.getRecord(key);
                    if (record != null && CollectionUtils.isNotEmpty(record.items)) {
                        // Removes the label from the file's set. An emptied set deletes the
                        // record; otherwise the rest is saved as JSON. For example, [work, home]
                        // minus work stores [home], while [work] minus work deletes the record.
                        record.items.remove(labelName);
                        if (record.items.isEmpty()) {
                            labelDao.deleteRecord(key);
                        } else {
                            labelDao.updateRecordLabels(key, ListConverters.toJson(record.items));
                        }
                    }
                }
                // The input list is emitted unchanged, including files that had no record, so the
                // page drops all of them from its list.
                emitter.onNext(items);
            }

        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new RemoveObserver(this));
    }

}
