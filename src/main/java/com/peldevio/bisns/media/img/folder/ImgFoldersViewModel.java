/*
 * Builds the list of image folders and publishes it through foldersLiveData as a Resource.
 * loadFolders publishes status 0 and then builds a chain with j_2.c, passing RxSchedulers.io() to
 * u and RxSchedulers.main() to o. The chain gathers image files from MediaRepository, lets
 * FolderCollector reduce them to folders, sorts them with FileComparators.of(2, 1) and converts
 * them to FolderItems. FoldersLoadObserver writes the loaded or failed result back to the
 * LiveData.
 */
package com.peldevio.bisns.media.img.folder;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import java.io.File;
import java.util.Collections;
import java.util.List;

import mediastore.MediaRepository;
import collector.FolderCollector;
import sorting.FileComparators;
import fileutil.FileUtils;
import schedulers.RxSchedulers;
import resource.Resource;
import sa.j_2;
import fileitem.FolderItem;

public class ImgFoldersViewModel extends BaseAndroidViewModel {
    public final MutableLiveData<Resource<List<FolderItem>>> foldersLiveData = new MutableLiveData<>();

    public ImgFoldersViewModel() {
        super(AppContext.getAppContext());
    }

    public MutableLiveData<Resource<List<FolderItem>>> getFoldersLiveData() {
        return foldersLiveData;
    }

    public void loadFolders() {
        // Returns early while isLoading reports a load in progress, so a repeated refresh does not
        // start a second chain.
        if (isLoading(foldersLiveData)) return;
        // Status 0 is published before the work starts; the fragment reads it as loading.
        foldersLiveData.setValue(new Resource<>(0));
        j_2.<List<FolderItem>>c(emitter -> {
                    List<File> images = MediaRepository.getInstance().getImageFiles();
                    FolderCollector folderCollector = new FolderCollector();
                    for (File image : images) {
                        folderCollector.add(image);
                    }

                    List<File> folders = folderCollector.collect();
                    Collections.sort(folders, FileComparators.of(2, 1));
                    List<FolderItem> items = FileUtils.toFolderItems(folders);
                    // Emits one list per load and does not call onComplete here.
                    emitter.onNext(items);
                }).u(RxSchedulers.io())
                .o(RxSchedulers.main())
                .a(new FoldersLoadObserver(this));
    }
}
