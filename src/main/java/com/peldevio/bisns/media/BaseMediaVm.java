package com.peldevio.bisns.media;

import android.app.Application;

import androidx.lifecycle.n_2;
import androidx.lifecycle.r_2;

import app.media.SectionFileItem;
import app.media.SectionStatus;
import scheduler.AppSchedulers;
import app.ui.JsonPayload;
import app.util.RxUtil;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.CollectionUtils;

import java.util.List;

import ld.l_2;
import ld.o_2;
import ld.s_2;

import od.b_2;

/**
 * Base for media view models. It counts selected items off the main thread and reports the result
 * through countState.
 */
public abstract class BaseMediaVm extends BaseAndroidViewModel {

    public final r_2<JsonPayload> countState = new r_2<>();
    public b_2 disposable;

    public BaseMediaVm(Application application) {
        super(application);
    }

    @Override
    public void onDestroy(n_2 owner) {
        super.onDestroy(owner);
        // Stops a pending count from delivering after the owner is destroyed.
        RxUtil.dispose(disposable);
    }

    public void countSelected(List<SectionStatus> sections) {
        // The previous run is cancelled first, so an older, slower count cannot overwrite a newer
        // one.
        RxUtil.dispose(disposable);

        // An empty sections list reports type 0 with no data and starts no background work.
        if (CollectionUtils.isEmpty(sections)) {
            countState.l(new JsonPayload(0));
            return;
        }

        l_2.create(new o_2<Integer>() {
            @Override
            public void a(ld.n_2<Integer> emitter) {
                int selectedCount = 0;

                for (SectionStatus sectionStatus : sections) {
                    // Failed or completed sections never count, even if their items are still
                    // marked selected. For example, 2 selected in one section plus 3 in a
                    // completed one gives 2.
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
        }).subscribeOn(AppSchedulers.highPriority())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new s_2<Integer>() {

                    @Override
                    public void onSubscribe(b_2 d) {
                        // Kept so the next call and onDestroy can cancel this run.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Integer selectedCount) {
                        countState.l(new JsonPayload(1, selectedCount));
                    }

                    @Override
                    public void onError(Throwable e) {
                        countState.l(new JsonPayload(2));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public r_2<JsonPayload> getCountState() {
        return countState;
    }
}
