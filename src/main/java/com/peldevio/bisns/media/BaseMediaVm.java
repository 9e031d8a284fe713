/*
 * Counts how many file items are selected across a list of sections and publishes the number
 * through countState. Each countSelected call cancels the previous count through the shared
 * disposable before starting a new one on a background scheduler. As a result, only the latest
 * request can reach countState on the main thread. When the instance is registered as a lifecycle
 * observer, onDestroy disposes the same subscription, so a pending count is dropped.
 */
package com.peldevio.bisns.media;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.media.SectionFileItem;
import app.media.SectionStatus;
import scheduler.Schedulers;
import app.ui.JsonPayload;
import app.util.RxUtil;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.CollectionUtils;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public abstract class BaseMediaVm extends BaseAndroidViewModel {

    public final MutableLiveData<JsonPayload> countState = new MutableLiveData<>();
    /**
     * Holds the subscription of the latest count. It is assigned in onSubscribe and disposed by
     * both countSelected and onDestroy.
     */
    public Disposable disposable;

    public BaseMediaVm(Application application) {
        super(application);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        RxUtil.dispose(disposable);
    }

    public void countSelected(List<SectionStatus> sections) {
        RxUtil.dispose(disposable);

        if (CollectionUtils.isEmpty(sections)) {
            // An empty section list is answered at once with type 0 and no background work, so
            // type 0 here means nothing to count rather than a count in progress.
            countState.setValue(new JsonPayload(0));
            return;
        }

        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                int selectedCount = 0;

                for (SectionStatus sectionStatus : sections) {
                    // Failed and completed sections are skipped. For example, section A with two
                    // of its three items selected plus a completed section B with five selected
                    // gives a count of 2.
                    if (sectionStatus.isFailed || sectionStatus.isCompleted) {
                        continue;
                    }
                    List<SectionFileItem> list = sectionStatus.items;
                    if (CollectionUtils.isEmpty(list)) {
                        continue;
                    }

                    for (SectionFileItem item : list) {
                        if (item.selected) {
                            selectedCount++;
                        }
                    }
                }
                emitter.onNext(selectedCount);
            }
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Integer selectedCount) {
                        countState.setValue(new JsonPayload(1, selectedCount));
                    }

                    @Override
                    public void onError(Throwable e) {
                        countState.setValue(new JsonPayload(2));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public MutableLiveData<JsonPayload> getCountState() {
        return countState;
    }
}
