/*
 * Receives the temporary file copied by HotSplashVm.copyToTempFile and posts it into the view
 * model's result LiveData as a type 1 JsonPayload, or posts type 2 after the base error handling.
 */
package com.peldevio.bisns.splash;

import com.peldevio.base.BaseAndroidViewModel;

import java.io.File;

import app.ui.JsonPayload;

class TempFileObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final HotSplashVm owner;

    TempFileObserver(HotSplashVm owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        onFileCopied((File) o);
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        owner.getResult().postValue(new JsonPayload(2));
    }

    public void onFileCopied(File file) {
        owner.getResult().postValue(new JsonPayload(1, file));
    }
}
