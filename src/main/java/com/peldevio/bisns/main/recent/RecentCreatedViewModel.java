/*
 * Produces the files created since a start time, or wraps a given file list, as Resource values on
 * resultLiveData. loadFiles posts status 0 itself, then runs fetchFiles, which calls onNext with
 * converted items or onError. It hands this view model to RecentListObserver.
 */
package com.peldevio.bisns.main.recent;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import helper.FileUtils;

import media.MediaRepository;

import data.Resource;

import sa.j_2;
import sa.k_2;

import rx.RxSchedulers;

import fileitem.FolderItem;

import scan.FileScanner;

/**
 * 「最近创建」页面的 ViewModel。
 *
 * <p>{@link #loadFiles(long, List)} 在 {@link RxSchedulers#io()} 线程上取文件列表，
 * 结果在 {@link RxSchedulers#main()} 线程上以 {@link Resource} 形式写入 {@link #resultLiveData}。</p>
 */
public class RecentCreatedViewModel extends BaseAndroidViewModel {

    /** 页面观察的结果通道 */
    public final MutableLiveData<Resource<List<FolderItem>>> resultLiveData = new MutableLiveData<>();

    public RecentCreatedViewModel() {
        // Takes the application from AppContext, so the no-argument constructor works with
        // RecentCreateFragment's factory.
        super(AppContext.getApplication());
    }

    /** 返回给 View 层的观察通道 */
    public MutableLiveData<Resource<List<FolderItem>>> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * 触发最近创建文件的加载；正在加载时忽略。
     *
     * @param day   起始时间戳
     * @param paths 指定的文件列表；非空时直接使用，否则按起始时间扫描
     */
    public void loadFiles(long day, List<File> paths) {
        // Skips overlapping loads. setValue below must be called on the main thread, so loadFiles
        // must be too.
        if (isLoading(resultLiveData)) {
            return;
        }
        resultLiveData.setValue(new Resource<>(0));
        j_2.c((k_2<List<FolderItem>> emitter) -> fetchFiles(paths, day, emitter))
          .u(RxSchedulers.io()).o(RxSchedulers.main())
          .a(new RecentListObserver(this));
    }

    /**
     * 取文件列表并转换为列表项后发给订阅者。
     *
     * @param paths   指定的文件列表
     * @param day     起始时间戳
     * @param emitter 成功时 onNext，扫描失败时 onError
     */
    public static void fetchFiles(List<File> paths, long day, k_2<List<FolderItem>> emitter) {
        List<File> list;
        if (CollectionUtils.isNotEmpty(paths)) {
            // 调用方已给出文件列表，直接使用
            list = new ArrayList<>(paths);
        } else {
            // 否则按起始时间扫描
            try {
                list = FileScanner.getInstance().findCreatedSince(day, MediaRepository.getInstance().getScanDirs());
            } catch (Exception e) {
                e.printStackTrace();
                // Subscribers receive a new Exception without the original cause, which is only
                // printed.
                emitter.onError(new Exception());
                return;
            }
        }
        emitter.onNext(FileUtils.toFolderItems(list));
    }
}
