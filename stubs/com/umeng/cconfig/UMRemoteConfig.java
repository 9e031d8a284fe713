// Stand-in for Umeng remote config (com.umeng.umsdk:abtest): nothing is fetched, so no key has a value.
package com.umeng.cconfig;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

public class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    private RemoteConfigSettings settings;
    private OnConfigStatusChangedListener listener;

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** No fetch ever completes here, so the listener is kept but never called. */
    public void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
        this.listener = listener;
    }

    /** There is no fetched set to activate. */
    public void activeFetchConfig() {
    }

    /** No remote config exists, so every key reads as unset. */
    public String getConfigValue(String key) {
        return null;
    }
}
