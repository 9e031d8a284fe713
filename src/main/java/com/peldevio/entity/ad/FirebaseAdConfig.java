/*
 * Interstitial and list ad settings with built-in defaults. The factory sets them to first
 * position 2, gap 4, interval 60, and both booleans false. The int getters apply the same defaults
 * whenever a field is 0, which happens when the parsed JSON lacks the key. A real value of 0
 * therefore can't be read back.
 */
package com.peldevio.entity.ad;

import com.alibaba.fastjson.annotation.JSONField;

public class FirebaseAdConfig {
    @JSONField(name = "is_enable_novel_list_native_ad")
    private boolean isEnableNovelListNativeAd;

    @JSONField(name = "is_enable_banner_in_clear_list_page")
    private boolean isEnableBannerInClearListPage;

    @JSONField(name = "int_ad_first_show_pos")
    private int intAdFirstShowPos;

    @JSONField(name = "int_ad_show_gap")
    private int intAdShowGap;

    @JSONField(name = "max_interval_duration")
    private int maxIntervalDuration;

    /**
     * Builds a config with defaults for use when no parsed config is at hand. The values match the
     * getters' fallbacks.
     */
    public static FirebaseAdConfig newFirebaseAdConfig() {
        FirebaseAdConfig firebaseAdConfig = new FirebaseAdConfig();
        firebaseAdConfig.intAdFirstShowPos = 2;
        firebaseAdConfig.intAdShowGap = 4;
        firebaseAdConfig.maxIntervalDuration = 60;
        firebaseAdConfig.isEnableBannerInClearListPage = false;
        firebaseAdConfig.isEnableNovelListNativeAd = false;
        return firebaseAdConfig;
    }

    /**
     * 0 means unset. For example, a parsed value of 0 returns 2, and 5 returns 5.
     */
    public int getIntAdFirstShowPos() {
        return intAdFirstShowPos == 0 ? 2 : intAdFirstShowPos;
    }

    public int getIntAdShowGap() {
        return intAdShowGap == 0 ? 4 : intAdShowGap;
    }

    public int getMaxIntervalDuration() {
        return maxIntervalDuration == 0 ? 60 : maxIntervalDuration;
    }

    /**
     * The boolean fields have no fallback and stay false unless the JSON sets them.
     */
    public boolean isEnableBannerInClearListPage() {
        return isEnableBannerInClearListPage;
    }

    public boolean isEnableNovelListNativeAd() {
        return isEnableNovelListNativeAd;
    }
}
