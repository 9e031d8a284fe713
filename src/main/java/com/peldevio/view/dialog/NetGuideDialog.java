/*
 * Shows a prompt anchored at the bottom of the screen with a title, tip text, a close icon and an
 * action area whose label is set with btn. The listener comes in through the constructor. Tapping
 * the action area dismisses the dialog and then calls Listener.onBtnClick, while the close icon
 * only dismisses. Every show is logged through Analytics, and the chained title, tip and btn
 * setters work before show because the views are bound in the constructor.
 */
package com.peldevio.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldevio.file.R;
import app.analytics.Analytics;
import listener.ClickListener;

public class NetGuideDialog extends Dialog {
    private View view;
    private TextView tv_title, tv_tip, tv_goto_setup;
    private ViewGroup btn_container;
    private ImageView iv_close;

    private NetGuideDialog.Listener listener;

    public NetGuideDialog(@NonNull Context context, Listener listener) {
        super(context, R.style.CommonDialogTheme);
        // Stored before initContentView runs. A null listener is allowed, and the action area then
        // only closes the dialog.
        this.listener = listener;
        initContentView();
    }

    private void initContentView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.net_guide_dialog_65, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_tip = view.findViewById(R.id.tv_tip);
        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });
        tv_goto_setup = view.findViewById(R.id.tv_goto_setup);
        btn_container = view.findViewById(R.id.btn_container);
        // The click is taken on btn_container rather than on tv_goto_setup.
        btn_container.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onBtnClick();
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // This fires on each show, so showing the same instance twice logs twice.
                Analytics.logNetGuideShow();
            }
        });
    }

    public NetGuideDialog btn(String tip) {
        tv_goto_setup.setText(tip);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(true);
        // The back key and outside taps both close the dialog without reaching the Listener.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The window takes the full width and the height of its content, pinned to the bottom
        // edge.
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);
    }

    public NetGuideDialog tip(String tip) {
        tv_tip.setText(tip);
        return this;
    }

    public NetGuideDialog title(String title) {
        tv_title.setText(title);
        return this;
    }

    public interface Listener {
        void onBtnClick();
    }
}
