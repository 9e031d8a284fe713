/*
 * Ad switches stored as ints, each starting at 1. A key missing from the JSON therefore leaves
 * that ad on. The isShow helpers are marked to skip serialization, so they never appear as JSON
 * properties.
 */
package com.peldevio.entity.ad;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Only the exact value 1 means on. Values such as 0, 2 or -1 all turn the ad off in AppConfig and
 * in the helpers below.
 */
public class AdConfig {
    @JSONField(name = "banner")
    public int banner = 1;
    @JSONField(name = "interstitial")
    public int interstitial = 1;
    @JSONField(name = "nativee")
    public int nativee = 1;
    @JSONField(name = "open")
    public int open = 1;
    @JSONField(name = "reward")
    public int reward = 1;

    @JSONField(name = "show_video_list_ad")
    public int showVideoListAd = 1;

    @JSONField(name = "show_img_list_ad")
    public int showImgListAd = 1;

    @JSONField(name = "show_exit_dialog_ad")
    public int showExitDialogAd = 1;

    @JSONField(name = "show_delete_dialog_ad")
    public int showDeleteDialogAd = 1;

    /**
     * Reads the int switch as a boolean for AppConfig.isShowVideoListAd and the other list and
     * dialog checks.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isShowVideoListAd() {
        return showVideoListAd == 1;
    }

    @JSONField(deserialize = false, serialize = false)
    public boolean isShowImgListAd() {
        return showImgListAd == 1;
    }

    @JSONField(deserialize = false, serialize = false)
    public boolean isShowExitDialogAd() {
        return showExitDialogAd == 1;
    }

    @JSONField(deserialize = false, serialize = false)
    public boolean isShowDeleteDialogAd() {
        return showDeleteDialogAd == 1;
    }
}
