/*
 * Holds two LiveData fields of integer payloads, stateData and resultData, for observers to read
 * and write, on a ViewModel built from the application context.
 */
package com.peldevio.bisns.doc.more;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

import app.ui.JsonPayload;

public class FileMoreViewModel extends BaseAndroidViewModel {

    public FileMoreViewModel() {
        super(AppContext.getApplication());
    }

    public final MutableLiveData<JsonPayload<Integer>> stateData = new MutableLiveData<>();
    public final MutableLiveData<JsonPayload<Integer>> resultData = new MutableLiveData<>();
}
