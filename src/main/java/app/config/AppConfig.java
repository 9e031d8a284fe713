package app.config;

import app.ads2.BaseAd;
import app.res.AppStrings;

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
}
