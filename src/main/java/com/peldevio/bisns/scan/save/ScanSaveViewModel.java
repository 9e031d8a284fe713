/*
 * Copies scanned images to new files from ScanFileUtils.getSaveFile on a background thread.
 * Progress is reported through resultLiveData as JsonPayload values: type 0 when copying starts, 1
 * with the list of copied files on success, and 2 on failure. ScanSaveActivity observes that
 * LiveData and maps the types to a loading view and messages. Each copy run also sets
 * HomeFragment.refreshPending.
 */
package com.peldevio.bisns.scan.save;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import app.file.FileUtils;
import app.files.home.HomeFragment;
import app.ui.JsonPayload;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import scan.ScanFileUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.Schedulers;

public class ScanSaveViewModel extends BaseAndroidViewModel {

    public MutableLiveData<JsonPayload> resultLiveData = new MutableLiveData<>();

    /**
     * Takes the application from AppContext, which lets the activity's factory use this
     * no-argument constructor.
     */
    public ScanSaveViewModel() {
        super(AppContext.getApplication());
    }

    public MutableLiveData<JsonPayload> getResultLiveData() {
        return resultLiveData;
    }

    public void copyFilesToAlbum(ArrayList<File> files) {
        // When isResultOk is true for the current value, the call returns without copying or
        // posting anything.
        if (isResultOk(resultLiveData)) {
            return;
        }
        MutableLiveData<JsonPayload> liveData = resultLiveData;
        // setValue needs the main thread, which the button click provides. The observer sees the
        // loading state before any copying begins.
        liveData.setValue(new JsonPayload(0));
        Observable.create(new ObservableOnSubscribe<List<File>>() {
            @Override
            public void subscribe(ObservableEmitter<List<File>> emitter) throws Exception {
                // Set on the worker thread at the start of the run, whether or not the copies then
                // succeed.
                HomeFragment.refreshPending = true;
                List<File> res = new ArrayList<>();
                long lastStamp = 0;
                for (File file : files) {
                    String ext = FileUtils.getFileExtension(file);
                    // Each copy is named by the current time in milliseconds, kept above the
                    // previous copy's stamp, plus the source extension, or ".jpg" when the source
                    // has none.
                    long stamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
                    // For example, if two files are handled at clock 5000, the first gets 5000 and
                    // the second max(5000, 5001) = 5001, so names never repeat within one call.
                    lastStamp = stamp;
                    File targetFile = ScanFileUtils.getSaveFile(stamp
                            + (TextUtils.isEmpty(ext) ? ".jpg" : ext));
                    // A throw from any copy ends the loop. Files copied before it remain, and the
                    // observer receives type 2 instead of a partial list.
                    FileUtils.copyFileWithName(file.getPath(), targetFile.getParent(), targetFile.getName());
                    res.add(targetFile);
                }
                // No onComplete is emitted, so this onNext alone delivers the result.
                emitter.onNext(res);
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onNext(List<File> files) {
                        // postValue hands the value to the main thread on a later pass of its
                        // loop, even though this callback already runs there.
                        ScanSaveViewModel.this.resultLiveData.postValue(new
                                JsonPayload(1, files));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ScanSaveViewModel.this.resultLiveData.postValue(new
                                JsonPayload(2));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }
}
