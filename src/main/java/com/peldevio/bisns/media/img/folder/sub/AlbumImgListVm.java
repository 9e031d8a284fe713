/*
 * Loads and re-sorts one folder's image list off the main thread and publishes the results through
 * the albums LiveData. Both methods post a type 0 payload first and run their work on the
 * high-priority scheduler. They deliver on the Android main thread to an observer that turns the
 * list into a type 1 payload, or an error into type 2. loadImages lists the folder's images and
 * wraps each in a FileItem; sortImages reorders a given list in place.
 */
package com.peldevio.bisns.media.img.folder.sub;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.files2.FileItem;
import app.filetype.FileTypes;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import scheduler.Schedulers;
import app.ui.JsonPayload;

public class AlbumImgListVm extends BaseAndroidViewModel {

    public final MutableLiveData<JsonPayload> albums = new MutableLiveData<>();

    public AlbumImgListVm() {
        super(AppContext.getApplication());
    }

    public LiveData<JsonPayload> getAlbums() {
        return albums;
    }

    public void loadImages(final String pathname) {
        // Returns without loading when isResultOk accepts the current albums value.
        if (isResultOk(albums)) {
            return;
        }
        albums.setValue(new JsonPayload(0));

        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                List<FileItem> temp = new ArrayList<>();
                File parent = new File(pathname);
                // listFiles returns null when the path is not a readable directory. An empty list
                // is then emitted, so the screen shows no items rather than an error.
                File[] files = parent.listFiles(new ImageFileFilter());

                if (files != null) {
                    // Arrays.asList wraps the array, so sorting the list also sorts the array. Its
                    // fixed size does not matter here because nothing is added.
                    List<File> target = Arrays.asList(files);
                    Collections.sort(target, FileTypes.createFileComparator(1, 2));

                    for (File file : target) {
                        FileItem item = new FileItem();
                        item.file = file;
                        temp.add(item);
                    }
                }
                emitter.onNext(temp);
            }
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImagesObserver(this));
    }

    public void sortImages(final List<FileItem> items, final int sortType, final int sortOrder) {
        if (isResultOk(albums)) {
            return;
        }
        albums.setValue(new JsonPayload(0));

        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                Comparator comparator = FileTypes.createFileComparator(sortType, sortOrder);
                // Sorts the caller's list itself, not a copy, and emits that same list instance.
                Collections.sort(items, FileItem.fileOrder(comparator));
                emitter.onNext(items);
            }
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImagesSortObserver(this));
    }
}
