/*
 * Shared image editor: it keeps all of the base editor's behaviour, including the six-second
 * minimum wait after saving, and adds only its own analytics event on Done and its page key.
 */
package com.peldevio.bisns.imgtopdf.edit;

import android.os.Bundle;

import androidx.annotation.Nullable;

import f8.Analytics;

/**
 * 公共图片编辑
 */
public class CommonImgEditActivity extends ImgEditActivity {

    @Override
    public void onDoneClick() {
        Analytics.onEvent("scan_click_edit_cmn_done");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getPageEventKey() {
        return "scan_img_edit_common";
    }

}
