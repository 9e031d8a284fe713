/*
 * Maps the outcome of UnzipViewModel.extractZip onto the result LiveData with postValue, which can
 * be called from any thread.
 */
package com.peldevio.bisns.reader.zip;

import cd.a_2;

import com.peldevio.base.BaseAndroidViewModel;

import resource.Resource;

/** 解压zip的观察者. */
public class UnzipZipObserver extends BaseAndroidViewModel.ApiObserver<String> {

  /** viewmodel. */
  private final UnzipViewModel viewModel;

  /**
   * 构造函数.
   *
   * @param viewModel viewmodel
   */
  public UnzipZipObserver(final UnzipViewModel viewModel) {
    viewModel.super();
    this.viewModel = viewModel;
  }

  @Override
  public void onNext(final String path) {
    viewModel.getResultData().postValue(new Resource<>(1, path));
  }

  @Override
  public void onError(final Throwable e) {
    super.onError(e);
    // Only a cd.a_2 whose a() is WRONG_PASSWORD becomes status 4, which makes UnzipActivity ask
    // again; any other error is status 2.
    if (e instanceof a_2
        && ((a_2) e).a() == a_2.a_3.WRONG_PASSWORD) {
      viewModel.getResultData().postValue(new Resource<>(4));
    } else {
      // 未知错误
      viewModel.getResultData().postValue(new Resource<>(2));
    }
  }
}
