package com.peldevio.bisns.novel.reader;

import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.bisns.novel.db.NovelDatabase;

import com.yi.core.app.AppContext;

import data.Resource;

import common.MemoryInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import record.ReadRecord;

import file.FileUtils;

import model.NovelTextItem;

import reactive.Observable;
import reactive.ObservableEmitter;
import reactive.ObservableOnSubscribe;

import scheduler.RxSchedulers;

public class TxtReaderViewModel extends BaseAndroidViewModel {

    public static final int PAGE_SIZE = MemoryInfo.isHighMemoryDevice() ?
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
     * Written on the io thread during the first load and read on the main thread through
     * getStartLine.
     */
    public volatile int startLine;
    public int lastLoadedLine; // 记录已加载到的最后一行

    public final MutableLiveData<Resource<List<NovelTextItem>>> contentLiveData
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
     * Drops the call while a load is in progress (status 0). The status is set synchronously on
     * the main thread before the background read starts, so back-to-back calls cannot both pass.
     */
    public void loadContent(final boolean isFirst) {
        if (contentLiveData.getValue() != null
                && contentLiveData.getValue().getStatus() == 0) {
            return;
        }
        Resource<List<NovelTextItem>> loading = new Resource<>(0);
        loading.putExtra("is_first", isFirst);
        contentLiveData.setValue(loading);

        Observable.create(new ObservableOnSubscribe<List<NovelTextItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NovelTextItem>> emitter) {

                if (isFirst) {
                    NovelDatabase db = NovelDatabase.getInstance();
                    ReadRecord readRecord = db.getNovelDao()
                            .findByFilePath(filePath);
                    if (readRecord == null) {
                        startLine = 0;
                    } else {
                        startLine = readRecord.position;
                    }
                }

                emitter.onNext(readLines(isFirst));
            }
        }).subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new LoadSubscriber(this, isFirst));
    }

    public long getFileSize() {
        return file.length();
    }

    public MutableLiveData<Resource<List<NovelTextItem>>> getContentLiveData() {
        return contentLiveData;
    }

    public final List<NovelTextItem> readLines(boolean isFirst) {
        List<NovelTextItem> list = new ArrayList<>();
        String charSet = "UTF-8";

        // Uses GBK when FileUtils.isGbkFile reports it for the base name, otherwise UTF-8.
        if (FileUtils.isGbkFile(FileUtils.getBaseName(file.getName()), 1)) {
            charSet = "GBK";
        }

        // 记录已加载到的最后的行
        int lineBS = lastLoadedLine;

        // lineBS keeps this page's starting point, because lastLoadedLine moves forward inside the
        // loop.
        try {
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(file), charSet));

            String line;
            int lineNumber = 0;
            // At end of file lastLoadedLine equals the total line count, so later calls return an
            // empty list.
            while ((line = bufferedReader.readLine()) != null) {
                lineNumber++;
                if (isFirst) {
                    if (lineNumber > startLine + 150) {
                        break;
                    }
                    NovelTextItem item = new NovelTextItem();
                    item.content = line;
                    item.type = 0;
                    list.add(item);
                    lastLoadedLine = lineNumber;
                } else {
                    // 检查当前行号是否大于已加载的最后一行
                    if (lineNumber <= lineBS) {
                        continue;
                    }
                    NovelTextItem item = new NovelTextItem();
                    item.content = line;
                    item.type = 0;
                    list.add(item);
                    lastLoadedLine = lineNumber;
                    // 如果已经加载了足够的文本行，停止读取
                    if (lineNumber >= lineBS + 150) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Read errors are swallowed, and the lines read so far, possibly none, are still
            // emitted as a success.
            e.printStackTrace();
        }
        return list;
    }
}
