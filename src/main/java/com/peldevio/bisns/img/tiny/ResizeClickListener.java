/*
 * Handles taps on the target-size label by opening RatioDialog seeded with the activity's current
 * target size, aspect flag and original size. It writes the chosen values straight back into the
 * activity's public fields and triggers a new preview. It refuses to open until the original image
 * size is known.
 */
package com.peldevio.bisns.img.tiny;

import android.view.View;

import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.common.utils.ToastUtils;

import dialog.RatioDialog;

import listener.ClickListener;

public class ResizeClickListener extends ClickListener {

    private final LorroRaActivity activity;

    public ResizeClickListener(LorroRaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        // A zero width or height means the size lookup has not succeeded yet, and the dialog would
        // have nothing to scale from.
        if (activity.originImgInfo == null || activity.originImgInfo.width == 0 || activity.originImgInfo.height == 0) {
            ToastUtils.showShortResource(R.string.err_decode_origin_img);
            return;
        }
        RatioDialog ratioDialog = new RatioDialog(activity, activity.targetWidth, activity.targetHeight, activity.bool, activity.originImgInfo);
        ratioDialog.setListener((outWidth, outHeight, aspectRatio) -> {
            // Height and width are written directly into the activity, so the next toTinyImg call
            // picks them up without any slider movement.
            activity.targetHeight = outHeight;
            activity.targetWidth = outWidth;
            activity.bool = aspectRatio;
            // Unlike the slider's label, this one appends the pixel unit string.
            activity.binding.text7.setText(activity.targetWidth + "x" + activity.targetHeight + MainApp.getInstance().getResources().getString(R.string.did_pixel));
            activity.toTinyImg();
        });
        ratioDialog.show();
    }
}
