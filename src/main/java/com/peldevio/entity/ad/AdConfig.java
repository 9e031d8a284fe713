package com.peldevio.entity.ad;

import n0.b_2;

/**
 * Every switch starts at 1, so a field left unset keeps that ad enabled.
 */
public class AdConfig {
    @b_2(name = "banner")
    public int banner = 1;
    @b_2(name = "interstitial")
    public int interstitial = 1;
    @b_2(name = "nativee")
    public int nativee = 1;
    @b_2(name = "open")
    public int open = 1;
    @b_2(name = "reward")
    public int reward = 1;

    @b_2(name = "show_video_list_ad")
    public int showVideoListAd = 1;

    @b_2(name = "show_img_list_ad")
    public int showImgListAd = 1;

    @b_2(name = "show_exit_dialog_ad")
    public int showExitDialogAd = 1;

    @b_2(name = "show_delete_dialog_ad")
    public int showDeleteDialogAd = 1;

    @b_2(deserialize = false, serialize = false)
    public boolean isShowVideoListAd() {
        // Any value other than 1, such as 0 or 2, turns this ad off.
        return showVideoListAd == 1;
    }

    @b_2(deserialize = false, serialize = false)
    public boolean isShowImgListAd() {
        return showImgListAd == 1;
    }

    @b_2(deserialize = false, serialize = false)
    public boolean isShowExitDialogAd() {
        return showExitDialogAd == 1;
    }

    @b_2(deserialize = false, serialize = false)
    public boolean isShowDeleteDialogAd() {
        return showDeleteDialogAd == 1;
    }
}
