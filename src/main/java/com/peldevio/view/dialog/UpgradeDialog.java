/*
 * Prompts for an app update with a close icon and a button that calls AppInfoUtils.openInMarket,
 * and reports show and close events to an UpgradeListener. Each show stores the current time
 * through SpUtils, notifies the listener and logs to Analytics. The market button logs a click but
 * neither dismisses the dialog nor notifies the listener, so the dialog stays open.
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

import com.peldevio.common.utils.SpUtils;
import com.peldevio.file.R;

import app.analytics.Analytics;
import app.config2.PrefConstants;
import app.util.AppInfoUtils;
import listener.ClickListener;

public class UpgradeDialog extends Dialog {
    private View view;
    private ImageView iv_close;
    private TextView tv_got_it;
    private UpgradeDialog.UpgradeListener listener;

    public UpgradeDialog(@NonNull Context context, UpgradeListener listener) {
        super(context, R.style.CommonDialogTheme);
        this.listener = listener;
        initContentView();
    }

    private void initContentView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.checkable_item, null);
        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setVisibility(View.VISIBLE); // the shared layout starts it hidden for CommonDialog
        iv_close.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });
        tv_got_it = view.findViewById(R.id.tv_got_it);
        tv_got_it.setVisibility(View.VISIBLE);
        tv_got_it.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                AppInfoUtils.openInMarket(getContext());
                Analytics.logUpgradeClick();
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The time is written in epoch milliseconds under "upgrade_dialog_show_time" on
                // every show, before the listener and the analytics call run.
                SpUtils.putLong(PrefConstants.PREF_NAME, "upgrade_dialog_show_time", System.currentTimeMillis());
                if (listener != null) {
                    listener.onDialogShow();
                }
                Analytics.logUpgradeShow();
            }
        });
        // Cancel goes through dismiss, so the back key and outside taps reach onDialogClose just
        // as the close icon does.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDialogClose();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Both dimensions are MATCH_PARENT, so the window fills the screen, centred.
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
    }

    public interface UpgradeListener {
        void onDialogShow();

        void onDialogClose();
    }
}
