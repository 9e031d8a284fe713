// Stand-in for Tencent GDT ads SDK (com.qq.e / GDTSDK): global SDK settings, kept in memory; nothing is sent.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static volatile int channel;
    private static final Map<String, Boolean> convOptimizeInfo = new HashMap<>();
    private static final Map<String, String> extraUserData = new HashMap<>();

    public static void setChannel(int value) {
        channel = value;
    }

    public static synchronized void setConvOptimizeInfo(Map<String, Boolean> info) {
        convOptimizeInfo.clear();
        if (info != null) {
            convOptimizeInfo.putAll(info);
        }
    }

    public static synchronized void setExtraUserData(Map<String, String> data) {
        extraUserData.clear();
        if (data != null) {
            extraUserData.putAll(data);
        }
    }
}
