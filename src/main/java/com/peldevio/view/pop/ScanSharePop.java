/*
 * A small share-menu popup with two entries, one for PDF and one for images. Each tap first
 * dismisses the popup and then calls the matching ShareListener method. It is 162dp wide and as
 * tall as its content. A transparent background together with setOutsideTouchable lets a touch
 * outside close it.
 */
package com.peldevio.view.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.PopScanShareBinding;
import listener.ClickListener;

/**
 * 扫描文件类型分享
 */
public class ScanSharePop extends PopupWindow {

    private PopScanShareBinding mBinding;
    /**
     * Given once in the constructor; it may be null because each click checks it.
     */
    private ShareListener listener;

    public interface ShareListener {
        void onSharePdf();
        void onShareImgs();
    }

    public ScanSharePop(Context context, ShareListener listener) {
        super(context);

        this.listener = listener;

        mBinding = PopScanShareBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        setOutsideTouchable(true);//失去焦点可点击外部消失
        //设置宽高
        setWidth(DensityUtils.dp2px(context, 162f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // On older Android versions, a PopupWindow dismisses on an outside touch only when it has
        // a background drawable.
        setBackgroundDrawable(new ColorDrawable(AppContext.getContext().getResources().getColor(R.color.transparent)));

        mBinding.textView1.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Dismissing before the callback means the listener runs with this popup already
                // closed.
                dismiss();
                if (null != listener) {
                    listener.onSharePdf();
                }
            }
        });

        mBinding.textView2.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if(null != listener) {
                    listener.onShareImgs();
                }
            }
        });

    }

}
