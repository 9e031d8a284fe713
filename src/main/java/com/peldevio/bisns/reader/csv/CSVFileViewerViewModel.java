/*
 * Parses a CSV file off the main thread into a CsvContent table and publishes it through
 * csvLiveData. CsvObserver moves that state from loading (0) to loaded (1) or failed (2). The
 * first row gives the column headers. Every row, the first included, adds one row header, one cell
 * list and one raw list, so these three lists stay the same length.
 */
package com.peldevio.bisns.reader.csv;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import app.content.AlternateContentItem;
import app.content.ContentItem;
import app.content.DefaultContentItem;

import app.ui.JsonPayload;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import parser.CsvContent;
import parser.CsvReader;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import scheduler.Schedulers;

public class CSVFileViewerViewModel extends BaseAndroidViewModel {
    public final MutableLiveData<JsonPayload> csvLiveData;

    public CSVFileViewerViewModel() {
        super(AppContext.getApplication());
        csvLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<JsonPayload> getCsvLiveData() {
        return csvLiveData;
    }

    public void loadCsv(String absolutePath) {
        // Skips the parse when the inherited isResultOk check passes. Otherwise the loading state
        // is set at once, so this must run on the main thread.
        if (isResultOk(csvLiveData)) return;
        csvLiveData.setValue(new JsonPayload(0));
        Observable.create((ObservableOnSubscribe<CsvContent>) emitter -> {
                    CsvContent content = new CsvContent();
                    CsvReader csvReader = new CsvReader(getApplication());
                    // An exception here, such as a missing file, is caught by Observable.create
                    // and reaches CsvObserver.onError, giving state 2.
                    List<String[]> rows = csvReader.read(new FileInputStream(absolutePath));
                    // An empty file emits an empty CsvContent, which still counts as loaded.
                    if (rows.size() > 0) {
                        StringBuilder log;
                        for (int row = 0; row < rows.size(); row++) {
                            String[] line = rows.get(row);
                            // Example: rows [Name, Age] and [Ann, 30] give column headers Name and
                            // Age and row headers 0 and 1. cellData is [[], [Ann, 30]] with cell
                            // ids 0-1 and 1-1, and rawData is [[Name, Age], [Ann, 30]].
                            List<ContentItem> mCellItems = new ArrayList<>();
                            List<String> raw = new ArrayList<>();
                            // Rows with no fields get no cells, but still get a row header and an
                            // empty list in cellData and rawData below.
                            if (line.length > 0) {
                                log = new StringBuilder();
                                for (int pos = 0; pos < line.length; pos++) {
                                    // the first row holds the column headers
                                    if (row == 0) {
                                        // Every column header gets the id 0, which is the row
                                        // index, not the column.
                                        DefaultContentItem columnHeaderItem = new DefaultContentItem(String.valueOf(row), line[pos]);
                                        content.columnHeaders.add(columnHeaderItem);
                                    } else {
                                        ContentItem tableItem = new ContentItem(pos + "-" + row, line[pos]);
                                        mCellItems.add(tableItem);
                                    }
                                    // Concatenating with an empty string turns a null field into
                                    // the text null.
                                    raw.add(line[pos] + "");
                                    log.append(" -  ").append(line[pos]);
                                }
                            }
                            AlternateContentItem rowHeaderItem = new AlternateContentItem(String.valueOf(row), String.valueOf(row));
                            content.rowHeaders.add(rowHeaderItem);
                            content.cellData.add(mCellItems);
                            content.rawData.add(raw);
                        }
                    }
                    emitter.onNext(content);
                })
                .subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new CsvObserver(this));
    }


}
