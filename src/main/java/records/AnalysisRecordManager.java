/*
 * Saves each analysis category's file count and total size in the app's preferences, under keys
 * that end in the category type. It also announces every save through a serialized PublishSubject.
 * toAnalyzeInfo builds the totals from a file list, and saveRecord writes both values before it
 * emits the type. getAnalyzeInfo reads the values back and treats a missing count as never
 * analysed. observeRecords forwards each emission to a StorageListener on the Android main thread.
 * A separate preference flag records whether the analysis popup has been shown.
 */
package records;

import com.peldevio.common.utils.SpUtils;
import com.peldevio.entity.AnalyzeInfo;

import java.io.File;
import java.util.List;

import app.config2.PrefConstants;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Keeps the last analysis result of each category (file count and total size, by analysis type)
 * in the app's preferences and tells observers on the main thread when one is saved.
 */
public class AnalysisRecordManager {
    /**
     * The type is appended to these prefixes, so type 3 is stored under "analysis_file_count_3"
     * and "analysis_file_size_3".
     */
    private static final String KEY_COUNT = "analysis_file_count_";
    private static final String KEY_SIZE = "analysis_file_size_";
    private static final String KEY_POPUP_SHOWN = "analysis_popup_shown";
    private static final AnalysisRecordManager instance = new AnalysisRecordManager();

    /**
     * Serialized so saveRecord can emit from any thread; a PublishSubject replays nothing, so a
     * new observer hears only saves made after it subscribes.
     */
    private final Subject<Integer> updates = PublishSubject.<Integer>create().toSerialized();

    public static AnalysisRecordManager getInstance() {
        return instance;
    }

    public static boolean hasShownPopup() {
        return SpUtils.getBoolean2(PrefConstants.PREF_NAME, KEY_POPUP_SHOWN, false);
    }

    public static void markPopupShown() {
        SpUtils.putBoolean(PrefConstants.PREF_NAME, KEY_POPUP_SHOWN, true);
    }

    /**
     * Counts each file and adds its length; File.length gives 0 for a missing file, and an empty
     * list leaves both totals as the new AnalyzeInfo holds them.
     */
    public AnalyzeInfo toAnalyzeInfo(List<File> files) {
        AnalyzeInfo info = new AnalyzeInfo();
        for (File file : files) {
            info.fileCount++;
            info.totalFileSize += file.length();
        }
        return info;
    }

    public void saveRecord(int type, AnalyzeInfo info) {
        SpUtils.putInt(PrefConstants.PREF_NAME, KEY_COUNT + type, info.fileCount);
        SpUtils.putLong(PrefConstants.PREF_NAME, KEY_SIZE + type, info.totalFileSize);
        // Emitted only after both values are written, so a listener that calls getAnalyzeInfo on
        // update reads the new pair.
        updates.onNext(type);
    }

    /** The saved result of a category, or null when it was never analysed. */
    public AnalyzeInfo getAnalyzeInfo(int type) {
        // The default of -1 separates never saved from a saved count of 0, which still returns an
        // AnalyzeInfo.
        int count = SpUtils.getInt2(PrefConstants.PREF_NAME, KEY_COUNT + type, -1);
        if (count < 0) {
            return null;
        }
        AnalyzeInfo info = new AnalyzeInfo();
        info.fileCount = count;
        info.totalFileSize = SpUtils.getLong2(PrefConstants.PREF_NAME, KEY_SIZE + type, 0L);
        return info;
    }

    public void observeRecords(StorageListener listener) {
        // Each call adds a separate subscription; it lasts until the listener disposes the
        // Disposable it receives in onSubscribe.
        updates.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                listener.onSubscribe(d);
            }

            @Override
            public void onNext(Integer type) {
                // The emitted type is dropped, so the listener learns only that some category
                // changed.
                listener.onUpdated();
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailed();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public interface StorageListener {
        void onSubscribe(Disposable d);

        void onUpdated();

        void onFailed();
    }
}
