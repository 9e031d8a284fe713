/*
 * Shows a prompt that cannot be cancelled, with agree and disagree buttons, and reports the choice
 * to an EnterTipDialogListener. The constructor builds the view binding at once, so setListener
 * can be called before show(). onCreate then attaches that view and sizes the window on first
 * show. Each button dismisses the dialog first and only then calls the listener, so the callback
 * runs while the dialog is already closing.
 */
package com.peldevio.view.dialog;

import com.peldevio.file.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.peldevio.file.databinding.DialogAppEnterTipBinding;
import com.peldevio.view.NoDoubleClickListener;

import tools.AdapterUtils;

public class AppEnterTipDialog extends Dialog {

    private DialogAppEnterTipBinding binding;
    private Activity host;
    private EnterTipDialogListener listener;

    public AppEnterTipDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogTheme);
        if (context instanceof Activity) {
            // host stays null when the context is not an Activity, and that null is what
            // fitToScreen receives below.
            this.host = (Activity) context;
        }
        initContentView();
    }

    private void initContentView() {
        binding = DialogAppEnterTipBinding.inflate(LayoutInflater.from(getContext()));
        AdapterUtils.fitToScreen(host, binding.container);
        binding.btnAgree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
        binding.btnDisagree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // With cancelable false, the back key and outside touches do nothing, so the two buttons
        // are the only way out. If no listener is set, either button just closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // The window takes the full screen width and the height of its content, centred.
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public AppEnterTipDialog setListener(EnterTipDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface EnterTipDialogListener {
        void onAgree();

        void onDisagree();
    }
}
