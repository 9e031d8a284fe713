/*
 * Receives the result of DirShortcutVm.loadDirectory and turns it into a JsonPayload on the view
 * model's LiveData: type 1 with the list on success, type 2 after the base error handling.
 */
package com.peldevio.bisns.shortcut;

import com.peldevio.base.BaseAndroidViewModel;

import java.util.List;

import app.ui.JsonPayload;

class ListObserver extends BaseAndroidViewModel.ViewModelObserver {

    private final DirShortcutVm owner;

    ListObserver(DirShortcutVm owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        onListLoaded((List) o);
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        owner.getResult().postValue(new JsonPayload(2));
    }

    public void onListLoaded(List list) {
        owner.getResult().postValue(new JsonPayload(1, list));
    }
}
