/*
 * Lists the subfolders of a directory for a shortcut picker and publishes them through a LiveData
 * of JsonPayload. loadDirectory sets a loading payload, then builds and sorts the entries on a
 * background scheduler. It hands the sorted list to ListObserver, which posts the loaded list or
 * an error payload back into the same LiveData.
 */
package com.peldevio.bisns.shortcut;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import app.filetype.FileTypes;
import app.files2.FileItem;
import app.ui.JsonPayload;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import scheduler.Schedulers;

public class DirShortcutVm extends BaseAndroidViewModel {

    /**
     * Holds JsonPayload type 0 while loading, then 1 with the list or 2 on error; getResult
     * exposes this same instance.
     */
    public final MutableLiveData resultLiveData = new MutableLiveData();

    public DirShortcutVm() {
        super(AppContext.getApplication());
    }

    public MutableLiveData<JsonPayload> getResult() {
        return resultLiveData;
    }

    public void loadDirectory(String rootDir, String currentDir) {
        // When the base class's isResultOk check passes, no loading payload is set and no new
        // listing is started.
        if (isResultOk(resultLiveData)) {
            return;
        }
        resultLiveData.setValue(new JsonPayload(0));
        Observable.create(emitter -> {
            List<FileItem> fileItems = new ArrayList<>();
            File current = new File(currentDir);
            // Below the root, the current directory itself is added as the back entry (favorite), which
            // the comparator keeps at the top.
            if (!TextUtils.equals(rootDir, currentDir)) {
                FileItem item = new FileItem();
                item.favorite = true;
                item.file = current;
                fileItems.add(item);
            }
            // listFiles returns null when the path is not a readable directory; the list then
            // holds at most the back entry.
            File[] files = current.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Regular files are dropped, so the list holds only the back entry and the
                    // non-hidden directories.
                    if (!file.isFile()) {
                        if (file.isDirectory() && FileTypes.isHidden(file)) {
                            continue;
                        }
                        FileItem item = new FileItem();
                        item.file = file;
                        fileItems.add(item);
                    }
                }
            }
            // For a subfolder whose children are "b" and "A", the sorted order is the back entry,
            // then A, then b, since names are compared lowercased.
            Collections.sort(fileItems, new ShortcutComparator(this));
            emitter.onNext(fileItems);
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ListObserver(this));
    }
}
