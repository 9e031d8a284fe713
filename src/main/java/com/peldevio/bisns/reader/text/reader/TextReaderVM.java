/*
 * Reads a text file in chunks on a background scheduler for TextReaderActivity and reports through
 * one LiveData using JsonPayload values. Type 0 is posted when a load starts; LinesSubscriber then
 * posts type 1 with the lines or type 2 on failure. The first load also looks up the stored line
 * for the path, and lastLineRead carries the file position from one chunk to the next.
 */
package com.peldevio.bisns.reader.text.reader;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.readrecord.ReadRecord;
import scheduler.Schedulers;
import app.ui.JsonPayload;
import app.util.EncodingDetector;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.bisns.reader.text.db.TextDatabase;
import com.peldevio.common.utils.AppContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import reader.NovelItem;

public class TextReaderVM extends BaseAndroidViewModel {

    /**
     * Written on the background thread and read on the main thread by the activity, hence
     * volatile.
     */
    public volatile int savedLine;
    public int lastLineRead;
    public final MutableLiveData resultLiveData = new MutableLiveData();

    public TextReaderVM() {
        super(AppContext.getApplication());
    }

    public static MutableLiveData getLiveDataOf(TextReaderVM vm) {
        return vm.resultLiveData;
    }

    public int getSavedLine() {
        return savedLine;
    }

    public void loadContent(final boolean firstLoad, final String path) {
        // While isResultOk(resultLiveData) holds, the request is dropped with no loading payload.
        if (isResultOk(resultLiveData)) {
            return;
        }

        final JsonPayload payload = new JsonPayload(0);
        payload.putExtra("is_first", firstLoad);
        resultLiveData.setValue(payload);

        Observable.create(emitter -> {
            if (firstLoad) {
                // No stored record means savedLine 0. An exception here reaches
                // LinesSubscriber.onError, so the activity gets a type 2 payload.
                ReadRecord record = TextDatabase.getInstance().getRecordDao().findByPath(path);
                if (record == null) {
                    savedLine = 0;
                } else {
                    savedLine = record.lineNum;
                }
            }
            emitter.onNext(readLines(firstLoad, path));
        }).subscribeOn(Schedulers.highPriority()).observeOn(Schedulers.mainThread()).subscribe(new LinesSubscriber(this, firstLoad));
    }

    // On the first load reads up to 150 lines past the saved line, afterwards the next 150 lines
    public final List readLines(boolean firstLoad, String path) {
        // If detection fails or gives an empty name, the reader falls back to the platform default
        // charset.
        String encoding = null;
        try {
            encoding = EncodingDetector.detectCharset(path);
        } catch (IOException e) {
        }
        File file = new File(path);
        List<NovelItem> items = new ArrayList();
        int skipLines = lastLineRead;
        int currentLine = 0;
        BufferedReader reader = null;
        try {
            InputStreamReader isr = !TextUtils.isEmpty(encoding)
                    ? new InputStreamReader(new FileInputStream(file), Charset.forName(encoding))
                    : new InputStreamReader(new FileInputStream(file));
            reader = new BufferedReader(isr);
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                currentLine++;
                if (firstLoad) {
                    if (currentLine <= savedLine + 150) {
                        NovelItem item = new NovelItem();
                        item.text = line;
                        item.itemType = 0;
                        items.add(item);
                        lastLineRead = currentLine;
                    }
                } else if (currentLine > skipLines) {
                    NovelItem item = new NovelItem();
                    item.text = line;
                    item.itemType = 0;
                    items.add(item);
                    lastLineRead = currentLine;
                    if (currentLine >= skipLines + 150) {
                        break;
                    }
                } else {
                    continue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return items;
    }

    public MutableLiveData getLiveData() {
        return resultLiveData;
    }
}
