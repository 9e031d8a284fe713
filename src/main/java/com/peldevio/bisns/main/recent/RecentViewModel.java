/*
 * Loads the recent-files list and exposes it through loadState. loadRecentFiles sets code 0, then
 * works on the highPriority scheduler. It either copies the caller's list or scans the directories
 * for the given type from targetDate, groups the files by date with FileHelper, and hands the
 * result to RecentListObserver on the main thread.
 */
package com.peldevio.bisns.main.recent;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;

import filescan.FileScanner;
import app.ui.JsonPayload;
import app.util.FileHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import scheduler.Schedulers;

@SuppressWarnings({"unchecked", "rawtypes"})
public class RecentViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<JsonPayload> loadState = new MutableLiveData<>();

    public MutableLiveData<JsonPayload> getLoadState() {
        return this.loadState;
    }

    public RecentViewModel() {
        super(AppContext.getApplication());
    }

    public void loadRecentFiles(final long targetDate,
                                final List storedList, final int type) {
        // Once isResultOk accepts the current state, later calls return here, even with a
        // different targetDate, list or type, and the earlier result stays in loadState.
        if (isResultOk(loadState)) {
            return;
        }
        loadState.setValue(new JsonPayload(0));
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> it) throws Exception {
                List list;
                // 传入列表不为空时直接使用
                if (CollectionUtils.isNotEmpty(storedList)) {
                    list = new ArrayList<>(storedList);
                } else {
                    try {
                        // Two scanner classes are involved: filescan.FileScanner supplies the
                        // directories for the type, and scan.FileScanner scans them from
                        // targetDate.
                        list = scan.FileScanner.getInstance()
                                .scanFiles(targetDate, FileScanner.getInstance().getDirsToScan(type));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // A failed scan is logged and signalled with a new Exception, so the
                        // observer sets code 2; the return keeps onNext from running after
                        // onError.
                        it.onError(new Exception());
                        return;
                    }
                }
                it.onNext(FileHelper.buildDateGroupedItems(list));
            }
        }).
                subscribeOn(Schedulers.highPriority()).
                observeOn(Schedulers.mainThread()).
                subscribe(new RecentListObserver(this));
    }

}
