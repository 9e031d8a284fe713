/*
 * Consent dialog that must be answered through its two text views. Agreeing or refusing dismisses
 * it and calls the matching PrivacyDialogListener method. onCreate makes it non-cancelable, so
 * back presses and outside taps leave it open. Showing the dialog and agreeing each log an
 * analytics event, while refusing logs none.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.peldevio.bisns.R;

import app.binding.TextFrameBinding;

import app.util.FileUiUtil;

import app.analytics.Analytics;

import listener.ClickListener;

public class PrivacyDialog extends Dialog {

    public TextFrameBinding binding;
    /**
     * Set only when the constructor receives an Activity; otherwise linkifyAgreements receives
     * null.
     */
    public Activity activity;
    public PrivacyDialogListener listener;

    public PrivacyDialog(Context context) {
        super(context, R.style.NoMaskDialog);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        initViews();
    }

    private void initViews() {
        binding = TextFrameBinding.inflate(LayoutInflater.from(getContext()));
        FileUiUtil.linkifyAgreements(activity, binding.thirdText);
        binding.firstText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // 用户同意
                dismiss();
                // Runs after dismiss, so the listener sees the dialog already closing; the agree
                // event is logged last.
                if (listener != null) {
                    listener.onConfirm();
                }
                Analytics.logEvent("privy_dialog_agree");
            }
        });
        binding.secondText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // 用户拒绝
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Analytics.logEvent("privy_dialog_show");
            }
        });
    }

    public PrivacyDialog setListener(PrivacyDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBackPressed() {
        // Dialog's default back handling cancels only when the dialog is cancelable, which
        // onCreate turns off.
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delegates unchanged, so key handling follows the Dialog default.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // With both flags off, the two text views are the only user actions that close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * onConfirm follows agreement and onCancel follows refusal; neither receives the dialog.
     */
    public interface PrivacyDialogListener {

        void onConfirm();

        void onCancel();
    }
}
