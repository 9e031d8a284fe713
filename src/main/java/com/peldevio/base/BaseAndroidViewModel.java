/*
 * Base ViewModel that also observes a lifecycle and keeps every RxJava subscription made through
 * its inner observer in one CompositeDisposable. ViewModelObserver registers its Disposable when
 * subscribed and drops it again on completion or error through removeDisposable, so the composite
 * holds only streams that are still running. When the observed owner is destroyed, onDestroy sets
 * the destroyed flag and clears the composite, cancelling whatever is still running.
 */
package com.peldevio.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.ui.JsonPayload;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class BaseAndroidViewModel extends AndroidViewModel implements DefaultLifecycleObserver {

  public final CompositeDisposable disposables = new CompositeDisposable();
  public boolean destroyed = false;

  public BaseAndroidViewModel(Application application) {
    super(application);
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onResume(owner);
  }

  @Override
  public void onCreate(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onCreate(owner);
  }

  @Override
  public void onPause(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onPause(owner);
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStop(owner);
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    // The flag is set before clearing; clear() disposes each held Disposable but, unlike
    // dispose(), leaves the composite able to accept new ones.
    destroyed = true;
    disposables.clear();
  }

  @Override
  public void onStart(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);
  }

  public abstract class ViewModelObserver<T> implements Observer<T> {
    public Disposable disposable;

    @Override
    public void onError(Throwable e) {
      // disposable is still null only if onSubscribe never ran, and removeDisposable returns early
      // for null.
      removeDisposable(disposable);
    }

    @Override
    public void onComplete() {
      removeDisposable(disposable);
    }

    @Override
    public void onSubscribe(Disposable d) {
      disposable = d;
      disposables.add(d);
    }

    @Override
    public void onNext(T t) {}
  }

  public final void removeDisposable(Disposable disposable) {
    if (disposable == null) {
      return;
    }
    // CompositeDisposable.remove also disposes the entry it removes.
    disposables.remove(disposable);
  }

  public boolean isResultOk(MutableLiveData res) {
    if (res == null) {
      return false;
    }
    // True only when the LiveData holds a value whose type code is 0; a non-null value of a class
    // other than JsonPayload throws ClassCastException here.
    return res.getValue() != null && ((JsonPayload) res.getValue()).getType() == 0;
  };
}
