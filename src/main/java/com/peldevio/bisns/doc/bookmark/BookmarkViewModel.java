/*
 * Reads bookmarks from FilesDatabase off the UI and exposes the results as LiveData of LoadState.
 * checkBookmarked looks up one file by its absolute path and feeds BookmarkCheckObserver, which
 * writes bookmarkedState. loadBookmarks converts all rows with ConvertUtils.convertList and feeds
 * BookmarkListObserver, which writes bookmarksState. Each query runs on RxSchedulers.io(), and its
 * result arrives on RxSchedulers.ui(). The observers reach the two fields through bookmarksOf and
 * bookmarkedOf.
 */
package com.peldevio.bisns.doc.bookmark;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppUtils;
import com.peldevio.db.FilesDatabase;

import ed.l_2;
import ed.n_2;
import ed.o_2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import core.LoadState;

import helpers.ConvertUtils;

import rx.RxSchedulers;

public class BookmarkViewModel extends BaseAndroidViewModel {

    public final MutableLiveData<LoadState> bookmarksState = new MutableLiveData<>();
    public final MutableLiveData<LoadState> bookmarkedState = new MutableLiveData<>();


    public BookmarkViewModel() {
        super(AppUtils.getApplication());
    }


    public MutableLiveData<LoadState> getBookmarks() {
        return bookmarksState;
    }


    public MutableLiveData<LoadState> getBookmarked() {
        return bookmarkedState;
    }


    public void checkBookmarked(final File file) {
        // Skips the query while isLoading is true for bookmarkedState.
        if (isLoading(bookmarkedState)) {
            return;
        }
        l_2.create(new o_2<Boolean>() {
            @Override
            public void a(n_2<Boolean> emitter) {
                FilesDatabase db = FilesDatabase.getInstance();
                // A null row for the absolute path emits false; any row emits true.
                if (db.bookmarkDao().findByPath(file.getAbsolutePath()) == null) {
                    emitter.onNext(false);
                } else {
                    emitter.onNext(true);
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.ui())
                .subscribe(new BookmarkCheckObserver(this));
    }


    public void loadBookmarks() {
        // A second call is ignored while the state has status 0, which is set just below before
        // the query starts. A null state (never loaded) or status 1 or 2 lets the query run again.
        if (bookmarksState.getValue() != null) {
            if (bookmarksState.getValue().getStatus() == 0) {
                return;
            }
        }

        bookmarksState.l(new LoadState(0));

        l_2.create(new o_2<List>() {
            @Override
            public void a(n_2<List> emitter) throws NoSuchMethodException, InvocationTargetException {
                FilesDatabase db = FilesDatabase.getInstance();
                emitter.onNext(ConvertUtils.convertList(db.bookmarkDao().getAll()));
            }
        })
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.ui())
                .subscribe(new BookmarkListObserver(this));
    }


    public static MutableLiveData<LoadState> bookmarksOf(BookmarkViewModel viewModel) {
        return viewModel.bookmarksState;
    }


    public static MutableLiveData<LoadState> bookmarkedOf(BookmarkViewModel viewModel) {
        return viewModel.bookmarkedState;
    }
}
