/*
 * Shows the download-failed layout in a popup that closes on an outside touch. Its width is the
 * screen width less 24dp and its height wraps the content. Every constructor overload funnels into
 * the four-argument one, which inflates the layout and sets the size.
 */
package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.DeviceUtils;

public class DownloadFailedTipPopWindow extends PopupWindow {

    public DownloadFailedTipPopWindow(Context context) {
        this(context, null);
    }

    public DownloadFailedTipPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadFailedTipPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DownloadFailedTipPopWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflated with a null root, so the layout's root params are not applied; the size comes
        // from the setters below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_download_failed_pop, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        // For example, a 1080px screen at density 3 gives 1080 - 72 = 1008px.
        setWidth(DeviceUtils.getScreenWidth() - DensityUtils.dp2px(context, 24f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
