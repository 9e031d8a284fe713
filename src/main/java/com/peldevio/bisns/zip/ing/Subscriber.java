/*
 * Publishes the outcome of a ZipViewModel run. On success it marks RecentFilesFragment for refresh
 * and sets type 1 with the zip path; on error it sets type 2.
 */
package com.peldevio.bisns.zip.ing;

import com.peldevio.base.BaseAndroidViewModel;

import app.ui.JsonPayload;

import app.ui.popup.RecentFilesFragment;

public class Subscriber
        extends BaseAndroidViewModel.ViewModelObserver {
    public final ZipViewModel viewModel;

    public Subscriber(final ZipViewModel instance) {
        instance.super();
        viewModel = instance;
    }

    public void onZipped(final String s) {
        super.onNext(s);
        // The flag is set before the state changes, so observers reacting to type 1 already see
        // it.
        RecentFilesFragment.pendingRefresh = true;
        ZipViewModel.stateOf(viewModel).setValue(new JsonPayload(1, s));
    }

    @Override
    public void onError(final Throwable e) {
        super.onError(e);
        ZipViewModel.stateOf(viewModel).setValue(new JsonPayload(2));
    }

    @Override
    public void onNext(final Object object) {
        onZipped((String) object);
    }
}
