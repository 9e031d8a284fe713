package com.peldevio.bisns.main.setting;

import androidx.lifecycle.r_2;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

public class SettingVM extends BaseAndroidViewModel{

    /**
     * Created once per view model; getSettingLiveData always returns this same instance.
     */
    private final r_2 settingLiveData = new r_2();

    public SettingVM() {
        super(AppContext.getContext());
    }

    public r_2 getSettingLiveData(){
        return settingLiveData;
    }
}
