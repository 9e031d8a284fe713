/*
 * Receives the outcome of a password-based zip extraction on UnzipVM and posts it as a
 * JsonPayload: the emitted target path becomes type 1, a zip4j wrong-password error becomes type 4
 * so the page can ask again, and any other failure becomes type 2.
 */
package com.peldevio.bisns.reader.unzip;

import com.peldevio.base.BaseAndroidViewModel;

import app.ui.JsonPayload;

import net.lingala.zip4j.exception.ZipException;

public class PasswordAwareObserver extends BaseAndroidViewModel.ViewModelObserver {
    final UnzipVM viewModel;

    public PasswordAwareObserver(UnzipVM viewModel) {
        // ViewModelObserver is an inner class of BaseAndroidViewModel, so the view model is passed
        // in as its enclosing instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    public void publishResult(String path) {
        viewModel.getState().postValue(new JsonPayload(1, path));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof ZipException) {
            ZipException ze = (ZipException) e;
            if (ze.getType() == ZipException.Type.WRONG_PASSWORD) {
                viewModel.getState().postValue(new JsonPayload(4));
            } else {
                viewModel.getState().postValue(new JsonPayload(2));
            }
        } else {
            viewModel.getState().postValue(new JsonPayload(2));
        }
    }

    @Override
    public void onNext(Object o) {
        publishResult((String) o);
    }
}
