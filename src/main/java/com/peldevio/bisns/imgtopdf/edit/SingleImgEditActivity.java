/*
 * Editor for a single image: launch wraps the file in a one-item list under the extra keys that
 * ImgEditActivity reads. The overrides turn off the six-second minimum wait and set this editor's
 * own analytics event and page key.
 */
package com.peldevio.bisns.imgtopdf.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import f8.Analytics;

import java.io.File;
import java.util.ArrayList;

/**
 * 单独单张图片编辑
 */
public class SingleImgEditActivity extends ImgEditActivity {

    public static void launch(Activity context, File imgFile, int imgPosition) {
        // A null activity makes launch do nothing.
        if(context == null) return;
        Intent intent = new Intent(context, SingleImgEditActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<File> list = new ArrayList<>();
        list.add(imgFile);
        bundle.putSerializable("extra_key_img_list", list);
        bundle.putInt("extra_key_img_pos", imgPosition);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public boolean isCommonEdit() {
        return false;
    }

    @Override
    public void onDoneClick() {
        Analytics.onEvent("scan_click_edit_single_done");
    }

    @Override
    public String getPageEventKey() {
        return "scan_img_edit_single";
    }

}
