/*
 * Holds app settings: ad frequency numbers, country, default tab, start timeout, upgrade info and
 * a nested AdConfig. Each ad switch reads the matching int in AdConfig, where only 1 means on. If
 * AdConfig was never set, the open, banner, interstitial, reward, native, video list and image
 * list checks return true. The exit dialog and delete dialog checks return false in that case.
 */
package com.peldevio.entity;

import com.peldevio.entity.ad.AdConfig;

import n0.b_2;

public class AppConfig {

    @b_2(name = "ad_file_open_first")
    public int adFileOpenFirst = 2;

    @b_2(name = "ad_file_open_interval")
    public int adFileOpenInterval = 3;

    @b_2(name = "ad_conf")
    public AdConfig adConfig;

    @b_2(name = "country")
    public String country;

    @b_2(name = "default_novel")
    public int default_novel = 1;

    @b_2(name = "default_tab")
    public String defTab;

    @b_2(name = "max_start_waiting_timeout")
    public long maxStartWaitingTimeout;

    @b_2(name = "upgrade")
    public UpgradeInfo upgradeInfo;

    @b_2(deserialize = false, serialize = false)
    public boolean isEnableBannerAd() {
        // No ad section means ads count as enabled. For example, if adConfig is null this returns
        // true, and if banner is 0 it returns false.
        if (null == adConfig) {
            return true;
        }
        return 1 == adConfig.banner;
    }

    @b_2(deserialize = false, serialize = false)
    public boolean isEnableInterstitialAd() {
        if (null == adConfig) {
            return true;
        }
        return 1 == adConfig.interstitial;
    }

    @b_2(deserialize = false, serialize = false)
    public boolean isEnableRewardAd() {
        if (null == adConfig) {
            return true;
        }
        return 1 == adConfig.reward;
    }

    @b_2(deserialize = false, serialize = false)
    public boolean isEnableNativeAd() {
        if (null == adConfig) {
            return true;
        }
        return 1 == adConfig.nativee;
    }

    @b_2(deserialize = false, serialize = false)
    public boolean isEnableOpenAd() {
        if (null == adConfig) {
            return true;
        }
        return 1 == adConfig.open;
    }

    /**
     * Only 1 shows the novel tab. The field starts at 1, so the tab shows unless a different value
     * is assigned.
     */
    @b_2(deserialize = false, serialize = false)
    public boolean isShowNovelTab() {
        return default_novel == 1;
    }

    public boolean isShowVideoListAd() {
        if (null == adConfig) {
            return true;
        }
        return adConfig.isShowVideoListAd();
    }

    /**
     * This check and isShowExitDialogAd fall back to false when adConfig is null, unlike the list
     * checks, which fall back to true.
     */
    public boolean isShowDeleteDialogAd() {
        if (null == adConfig) {
            return false;
        }
        return adConfig.isShowDeleteDialogAd();
    }

    public boolean isShowExitDialogAd() {
        if (null == adConfig) {
            return false;
        }
        return adConfig.isShowExitDialogAd();
    }

    public boolean isShowImgListAd() {
        if (null == adConfig) {
            return true;
        }
        return adConfig.isShowImgListAd();
    }

    /**
     * Two-letter string codes for the main tabs, grouped as constants.
     */
    public @interface MainTab {
        String NOVEL = "NO";
        String FILE = "FE";
        String COMPELLING = "CO";
        String ANALYZE = "AN";
    }
}
