package app.config;

import app.ads2.BaseAd;
import app.res.AppStrings;

import com.umeng.cconfig.UMRemoteConfig;

public class AppConfig extends BaseAd {
    public static volatile AppConfig instance;

    public String settings;

    public AppConfig() {
        settings = AppStrings.getSettings();
    }

    /**
     * Double-checked locking. The volatile field makes sure other threads see a fully built
     * instance.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    /** The default main tab's code ("AN" is the analyze tab) from the remote config; null when it has none. */
    public String getCode() {
        return UMRemoteConfig.getInstance().getConfigValue("default_tab");
    }
}
