/*
 * Confirms a saved download in a popup. setFilePath stores the path and picks the message from how
 * the path ends. Tapping the view button dismisses the popup and opens that file. The click
 * handler reads filePath at tap time, so setFilePath must run before the user taps. With no path
 * set, or when the context is not an Activity, the tap does nothing. Sizing and outside-touch
 * dismissal match the failure popup.
 */
package com.peldevio.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.DeviceUtils;

import java.io.File;

import app.filetype.FileTypes;
import listener.ClickListener;

public class DownloadTipPopWindow extends PopupWindow {

    /**
     * Kept as a field so setFilePath can change the message after construction.
     */
    private TextView tv_tip;
    private String filePath;

    public DownloadTipPopWindow(Context context) {
        this(context, null);
    }

    public DownloadTipPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadTipPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DownloadTipPopWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_download_pop, null);
        setContentView(contentView);
        tv_tip = contentView.findViewById(R.id.tv_tip);
        TextView tv_view = contentView.findViewById(R.id.tv_view);
        // The listener captures the constructor's context, and opening the file needs an Activity,
        // so any other context leaves the button inert.
        tv_view.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (context instanceof Activity){
                    if (!TextUtils.isEmpty(filePath)){
                        // The popup is dismissed before the file is opened.
                        dismiss();
                        FileTypes.openFile((Activity) context,new File(filePath));
                    }
                }
            }
        });
        setOutsideTouchable(true);
        setWidth(DeviceUtils.getScreenWidth()- DensityUtils.dp2px(context,24f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        // A null or empty path leaves the current message unchanged, although the field above has
        // already been overwritten.
        if (tv_tip!=null && !TextUtils.isEmpty(filePath)){
            // Matching uses the raw ending, with no dot and no case folding: "report.pdf" gets the
            // PDF message and "report.PDF" the generic one.
            if (filePath.endsWith("pdf")) {//保存成功后，区分文件类型，从而修改提示文字
                tv_tip.setText("Successfully saved to File Tab PDF List");
            }else if (filePath.endsWith("txt")) {
                tv_tip.setText("Successfully saved to File Tab TXT List");
            }else {
                tv_tip.setText("Successfully saved");
            }
        }
    }
}
