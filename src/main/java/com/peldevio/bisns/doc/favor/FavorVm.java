/*
 * Queries favorite records from FilesDatabase on a background scheduler and exposes the results
 * through two LiveData holders, using JsonPayload types 0 while loading, 1 with data and 2 on
 * failure. checkFavor reports whether a record exists for a file's absolute path. loadFavors
 * publishes the favorites query after passing it through FileHelper.filterExistingItems.
 */
package com.peldevio.bisns.doc.favor;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.db.FilesDatabase;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import scheduler.Schedulers;
import app.ui.JsonPayload;
import app.util.FileHelper;

public class FavorVm extends BaseAndroidViewModel {

    public final MutableLiveData<JsonPayload<List<?>>> favorList;
    public final MutableLiveData<JsonPayload<Boolean>> favorStatus;

    public FavorVm() {
        super(AppContext.getApplication());
        favorList = new MutableLiveData<>();
        favorStatus = new MutableLiveData<>();
    }

    public MutableLiveData<JsonPayload<List<?>>> getFavorList() {
        return favorList;
    }

    public MutableLiveData<JsonPayload<Boolean>> getFavorStatus() {
        return favorStatus;
    }

    public void checkFavor(File file) {
        // Returns early when isResultOk accepts favorStatus. Unlike loadFavors, no type 0 loading
        // state is set here.
        if (isResultOk(favorStatus)) {
            return;
        }
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            Object entity = FilesDatabase.getInstance().getFilesDao().getFileRecord(file.getAbsolutePath());
            // A missing record for the absolute path means the file is not a favorite, so false is
            // emitted.
            if (entity == null) {
                emitter.onNext(false);
            } else {
                emitter.onNext(true);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ViewModelObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // postValue replaces any earlier status with type 1 and the boolean.
                        favorStatus.postValue(new JsonPayload<>(1, aBoolean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        favorStatus.postValue(new JsonPayload<>(2));
                    }
                });
    }

    public void loadFavors() {
        // skip while a load is in progress
        if (favorList.getValue() != null) {
            if (favorList.getValue().getType() == 0) {
                return;
            }
        }

        // Setting type 0 first makes repeat calls return until onNext or onError replaces it.
        favorList.setValue(new JsonPayload<>(0));

        Observable.create(new ObservableOnSubscribe<List<?>>() {
            @Override
            public void subscribe(ObservableEmitter<List<?>> emitter) throws NoSuchMethodException, InvocationTargetException {
                // The DAO result is a raw List, and the filtered list is emitted as the payload.
                List favors = FilesDatabase.getInstance().getFilesDao().queryFavorites();
                emitter.onNext(FileHelper.filterExistingItems(favors));
            }
        }).subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ViewModelObserver<List<?>>() {
                    @Override
                    public void onNext(List<?> filesEntities) {
                        super.onNext(filesEntities);
                        // Here setValue is used, unlike the postValue in checkFavor, so this
                        // observer must run on the main thread.
                        favorList.setValue(new JsonPayload<>(1, filesEntities));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Type 2 replaces the loading state, so a later loadFavors call can run
                        // again.
                        favorList.setValue(new JsonPayload<>(2));
                    }
                });
    }
}
