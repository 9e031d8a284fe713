/*
 * Turns the outcome of one TextReaderViewModel page load into a Resource on the view model's
 * result LiveData. Success gives status 1 with the lines and an error gives status 2 with no data,
 * each tagged with is_first so the page can tell a first load from a follow-on one.
 */
package com.peldevio.bisns.reader.text.reader;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import model.TextLine;

import resource.Resource;

/** 加载多行的观察者. */
public class TextReaderLoadObserver extends BaseAndroidViewModel.ApiObserver<List<TextLine>> {

  /** viewmodel. */
  private final TextReaderViewModel viewModel;

  private final boolean isFirst;

  /**
   * 构造函数.
   *
   * @param viewModel viewmodel
   * @param isFirst 是否首次加载
   */
  public TextReaderLoadObserver(final TextReaderViewModel viewModel, final boolean isFirst) {
    // ApiObserver is an inner class of BaseAndroidViewModel, so the view model is given as its
    // enclosing instance.
    viewModel.super();
    this.viewModel = viewModel;
    this.isFirst = isFirst;
  }

  @Override
  public void onNext(final List<TextLine> list) {
    super.onNext(list);
    Resource<List<TextLine>> resource = new Resource<>(1, list);
    resource.putExtra("is_first", isFirst);
    viewModel.getResultLiveData().setValue(resource);
  }

  @Override
  public void onError(final Throwable e) {
    super.onError(e);
    Resource<List<TextLine>> resource = new Resource<>(2);
    resource.putExtra("is_first", isFirst);
    viewModel.getResultLiveData().setValue(resource);
  }
}
