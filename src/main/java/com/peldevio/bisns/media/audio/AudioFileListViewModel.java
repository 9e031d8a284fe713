/*
 * Scans storage for audio on a background scheduler and publishes the result through
 * audioListState as date-grouped FileItems. A load sets type 0 synchronously. The main-thread
 * observer then posts type 1 with the list, or type 2 on failure. A passing isResultOk check on
 * the state skips the load entirely.
 */
package com.peldevio.bisns.media.audio;

import androidx.lifecycle.MutableLiveData;

import app.files2.FileItem;
import scan2.FileScanner;
import scheduler.Schedulers;
import app.ui.JsonPayload;
import app.util.FileHelper;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public class AudioFileListViewModel extends BaseAndroidViewModel {

    private final MutableLiveData<JsonPayload> audioListState = new MutableLiveData<>();

    public AudioFileListViewModel() {
        super(AppContext.getApplication());
    }

    public MutableLiveData<JsonPayload> getAudioListState() {
        return audioListState;
    }

    public void loadAudioList(int order) {
        if (isResultOk(audioListState)) {
            return;
        }
        audioListState.setValue(new JsonPayload(0));

        Observable.create(new ObservableOnSubscribe<List<FileItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FileItem>> emitter) {
                List files = null;
                // The scan itself runs through scan2.FileScanner, while the directory list comes
                // from filescan.FileScanner; these are two different classes that share a name.
                try {
                    // The folders to scan are resolved from the order inside the background task.
                    files = FileScanner.getInstance().scanFiles(11, filescan.FileScanner.getInstance().getDirsToScan(order));
                } catch (Exception e) {
                    e.printStackTrace();
                    // The original exception is only printed, and onError carries a new empty
                    // Exception. The emitter ignores the onComplete that follows, because an error
                    // has already been signalled.
                    emitter.onError(new Exception());
                    emitter.onComplete();
                    // Returning here keeps onNext from running after a failure.
                    return;
                }

                // Raw scan results are grouped by date before they reach the activity, which
                // counts only the items that carry a file.
                emitter.onNext(FileHelper.buildDateGroupedItems(files));
            }
        }).subscribeOn(Schedulers.highPriority()).observeOn(Schedulers.mainThread()).subscribe(new Observer<List<FileItem>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<FileItem> files) {
                audioListState.postValue(new JsonPayload(1, files));
            }

            @Override
            public void onError(Throwable e) {
                audioListState.postValue(new JsonPayload(2));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
