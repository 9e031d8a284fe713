/*
 * Holds one untyped MutableLiveData, built against the application from AppContext, and exposes it
 * through a getter so a settings screen can observe it.
 */
package com.peldevio.bisns.main.setting;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

public class SettingVM extends BaseAndroidViewModel{

    private final MutableLiveData settingLiveData = new MutableLiveData();

    public SettingVM() {
        super(AppContext.getApplication());
    }

    public MutableLiveData getSettingLiveData(){
        return settingLiveData;
    }
}
