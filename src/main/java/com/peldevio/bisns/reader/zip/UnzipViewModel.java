/*
 * Reports archive work through resultData as Resource values whose data is the output folder path.
 * Each entry point refuses to start while a job is loading and sets status 0. It then builds the
 * output folder under StorageDirs.getRootDir(), named by FileOperations.toDirName of the archive
 * path. That work is paired with RxUtils.timer(800L), so the path reaches an observer that posts
 * the final status.
 */
package com.peldevio.bisns.reader.zip;

import androidx.lifecycle.MutableLiveData;

import cd.a_2;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import java.io.File;

import rar.PathStore;

import resource.Resource;

import sa.j_2;
import sa.k_2;
import sa.l_2;

import scheduler.Schedulers;

import storage.FileOperations;
import storage.StorageDirs;

import util.RxUtils;

import zip.ZipExtractor;

/** 解压的核心ViewModel. */
public class UnzipViewModel extends BaseAndroidViewModel {

  /** 解压结果流, 数据为解压目录的路径. */
  public final MutableLiveData<Resource<String>> resultData = new MutableLiveData<>();

  /** 构造函数. */
  public UnzipViewModel() {
    super(AppContext.getApplication());
  }

  public MutableLiveData<Resource<String>> getResultData() {
    return resultData;
  }

  /**
   * 解压缩路径.
   *
   * @param path ZIP路径
   */
  public void extractZip(String path, String pwd) {
    if (isLoading(this.resultData)) {
      return;
    }
    resultData.setValue(new Resource<>(0));
    j_2<String> fileObservable =
        j_2.c(
                new l_2<String>() {
                  @Override
                  public void subscribe(k_2<String> emitter) throws a_2 {
                    File dir = new File(StorageDirs.getRootDir(), FileOperations.toDirName(path));
                    dir.deleteOnExit();
                    // The folder is created only when missing; an existing one is reused.
                    if (!dir.exists()) {
                      dir.mkdirs();
                    }
                    String rummagedPath = dir.getAbsolutePath();
                    // A cd.a_2 thrown here is what UnzipZipObserver inspects for WRONG_PASSWORD.
                    ZipExtractor.extract(path, rummagedPath, pwd);
                    emitter.onNext(rummagedPath);
                  }
                })
            .u(Schedulers.io());
    // The combiner drops the timer value and passes on only the folder path.
    j_2.z(RxUtils.timer(800L), fileObservable, (aLong, s) -> s)
        .o(Schedulers.mainThread())
        .a(new UnzipZipObserver(this));
  }

  /**
   * 解压
   *
   * @param path RAR路径
   */
  public void extractRar(String path) {
    if (isLoading(resultData)) {
      return;
    }
    resultData.setValue(new Resource<>(0));
    j_2<String> fileObservable =
        j_2.c(
                new l_2<String>() {
                  @Override
                  public void subscribe(k_2<String> emitter) {
                    File dir = new File(StorageDirs.getRootDir(), FileOperations.toDirName(path));
                    dir.deleteOnExit();
                    if (!dir.exists()) {
                      dir.mkdirs();
                    }
                    String rummagedPath = dir.getAbsolutePath();
                    // Unlike extractZip, no extraction call is made here: the archive path and
                    // folder are recorded with PathStore.record and the folder path is emitted.
                    PathStore.record(path, dir.getAbsolutePath());
                    emitter.onNext(rummagedPath);
                  }
                })
            .u(Schedulers.io());

    j_2.z(RxUtils.timer(800L), fileObservable, (aLong, s) -> s)
        .o(Schedulers.mainThread())
        .a(new UnzipRarObserver(this));
  }
}
