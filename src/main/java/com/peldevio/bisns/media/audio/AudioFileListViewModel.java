package com.peldevio.bisns.media.audio;

import androidx.lifecycle.r_2;

import app.files2.FileItem;
import filescan.FileScanner;
import scheduler.AppSchedulers;
import sort.SortManager;
import app.ui.JsonPayload;
import app.util.FileHelper;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import java.util.List;

import ld.l_2;
import ld.n_2;
import ld.o_2;
import ld.s_2;

import od.b_2;

public class AudioFileListViewModel extends BaseAndroidViewModel {

    private final r_2<JsonPayload> audioListState = new r_2<>();

    public AudioFileListViewModel() {
        super(AppContext.getContext());
    }

    public r_2<JsonPayload> getAudioListState() {
        return audioListState;
    }

    public void loadAudioList(int order) {
        // Nothing restarts while isResultOk holds for audioListState. Type 0 is set before the
        // scan starts.
        if (isResultOk(audioListState)) {
            return;
        }
        audioListState.l(new JsonPayload(0));

        l_2.create(new o_2<List<FileItem>>() {
            @Override
            public void a(n_2<List<FileItem>> emitter) {
                List files = null;
                try {
                    // The sort order is resolved through SortManager inside the background task.
                    files = FileScanner.getInstance().scanFiles(11, SortManager.getInstance().getSortArgs(order));
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(new Exception());
                    emitter.onComplete();
                    return;
                }

                // Scan results are grouped by FileHelper.buildDateGroupedItems before they reach
                // the activity.
                emitter.onNext(FileHelper.buildDateGroupedItems(files));
            }
        }).subscribeOn(AppSchedulers.highPriority()).observeOn(AppSchedulers.mainThread()).subscribe(new s_2<List<FileItem>>() {
            @Override
            public void onSubscribe(b_2 d) {

            }

            @Override
            public void onNext(List<FileItem> files) {
                audioListState.j(new JsonPayload(1, files));
            }

            @Override
            public void onError(Throwable e) {
                audioListState.j(new JsonPayload(2));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
