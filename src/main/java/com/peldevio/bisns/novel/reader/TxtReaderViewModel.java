/*
 * Reads a text file from disk in pages of lines off the main thread and publishes each page
 * through contentLiveData. loadContent first posts an in-progress payload, then on an io thread
 * resolves the start line (only on the first load) and calls readLines. The result is delivered on
 * the main thread through LoadSubscriber. startLine and lastLoadedLine persist across calls, so
 * each later page continues from where the previous one stopped.
 */
package com.peldevio.bisns.novel.reader;

import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.bisns.reader.text.db.TextDatabase;

import com.peldevio.common.utils.AppContext;

import app.ui.JsonPayload;

import com.peldevio.common.utils.DeviceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.readrecord.ReadRecord;

import app.util.EncodingDetector;

import reader.NovelItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import scheduler.Schedulers;

public class TxtReaderViewModel extends BaseAndroidViewModel {

    public static final int PAGE_SIZE = DeviceUtils.isHighMemoryDevice() ?
            6000 : 3000;

    public static final String SAMPLE_NOVEL_PATH_A =
            Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/Download/novel/斗破苍穹.txt";

    public static final String SAMPLE_NOVEL_PATH_B =
            Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/Download/novel/一念永恒.txt";

    public static final String ALICE_NOVEL_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/Download/novel/Alice's Adventures in Wonderland.txt";

    /**
     * Written on the io thread during the first load and read on the main thread by getStartLine,
     * hence volatile.
     */
    public volatile int startLine;
    public int lastLoadedLine; // 记录已加载到的最后一行

    public final MutableLiveData<JsonPayload<List<NovelItem>>> contentLiveData
            = new MutableLiveData<>();
    public File file;
    public String filePath;

    public TxtReaderViewModel(String filePath) {
        super(AppContext.getApplication());
        this.filePath = filePath;
        file = new File(filePath);
    }

    public int getStartLine() {
        return startLine;
    }

    /**
     * Must be called on the main thread, since it uses setValue. A current value of type 0 means a
     * load is already running, so the call is ignored. That value is replaced only by the type 1
     * or type 2 result.
     */
    public void loadContent(final boolean isFirst) {
        if (contentLiveData.getValue() != null
                && contentLiveData.getValue().getType() == 0) {
            return;
        }
        JsonPayload<List<NovelItem>> loading = new JsonPayload<>(0);
        loading.putExtra("is_first", isFirst);
        contentLiveData.setValue(loading);

        Observable.create(new ObservableOnSubscribe<List<NovelItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NovelItem>> emitter) throws Exception {

                if (isFirst) {
                    // The place is read where ReadRecordManager saves it.
                    TextDatabase db = TextDatabase.getInstance();
                    ReadRecord readRecord = db.getRecordDao()
                            .findByPath(filePath);
                    if (readRecord == null) {
                        // With no saved record, the first page starts at the top of the file.
                        startLine = 0;
                    } else {
                        startLine = readRecord.lineNum;
                    }
                }

                emitter.onNext(readLines(isFirst));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new LoadSubscriber(this, isFirst));
    }

    /**
     * Length in bytes, used by the activity as the denominator of the read percentage. It is 0 if
     * the file does not exist.
     */
    public long getFileSize() {
        return file.length();
    }

    public MutableLiveData<JsonPayload<List<NovelItem>>> getContentLiveData() {
        return contentLiveData;
    }

    /**
     * Reopens the file and reads from the first line on every call, skipping lines already
     * delivered. A failure while reading returns whatever lines were collected before it, possibly
     * an empty list, rather than an error.
     */
    public final List<NovelItem> readLines(boolean isFirst) {
        List<NovelItem> list = new ArrayList<>();
        String charSet = "UTF-8";

        // Uses the charset EncodingDetector finds in the file (GBK among them), otherwise UTF-8.
        try {
            String detected = EncodingDetector.detectCharset(file.getAbsolutePath());
            // A null detection result or an exception keeps UTF-8.
            if (detected != null) {
                charSet = detected;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 记录已加载到的最后的行
        int lineBS = lastLoadedLine;

        try (BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(file), charSet))) {

            String line;
            int lineNumber = 0;
            while ((line = bufferedReader.readLine()) != null) {
                lineNumber++;
                if (isFirst) {
                    if (lineNumber > startLine + 150) {
                        break;
                    }
                    NovelItem item = new NovelItem();
                    item.text = line;
                    item.itemType = 0;
                    list.add(item);
                    lastLoadedLine = lineNumber;
                } else {
                    // 检查当前行号是否大于已加载的最后一行
                    if (lineNumber <= lineBS) {
                        continue;
                    }
                    NovelItem item = new NovelItem();
                    item.text = line;
                    item.itemType = 0;
                    list.add(item);
                    lastLoadedLine = lineNumber;
                    // 如果已经加载了足够的文本行，停止读取
                    if (lineNumber >= lineBS + 150) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
