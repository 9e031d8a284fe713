/*
 * Maps the outcome of UnzipViewModel.extractRar onto the result LiveData: status 1 with the folder
 * path, or status 2 after an error.
 */
package com.peldevio.bisns.reader.zip;

import com.peldevio.base.BaseAndroidViewModel;

import resource.Resource;

/** 解压RAR的观察者. */
public class UnzipRarObserver extends BaseAndroidViewModel.ApiObserver<String> {

  /** viewmodel. */
  private final UnzipViewModel viewModel;

  /**
   * 构造函数.
   *
   * @param viewModel viewmodel
   */
  public UnzipRarObserver(final UnzipViewModel viewModel) {
    // ApiObserver is an inner class, so the view model serves as its enclosing instance.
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
    viewModel.getResultData().postValue(new Resource<>(2));
  }
}
