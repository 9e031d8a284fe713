/*
 * Shows a text input with a title and two buttons, inflating the layout by hand in the constructor
 * and keeping the found views in fields. Because the views exist before show(), chained setters
 * can fill them early; onCreate only attaches the view and sizes the window on first show. After
 * each show, a main-looper Handler opens the keyboard on edtInput after 100 ms, and
 * onDetachedFromWindow cancels that request. Clicks pass the dialog to onBtnClickListener without
 * dismissing it, so the listener reads getInputContent and must call dismiss.
 */
package com.peldevio.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldevio.file.R;
import com.peldevio.view.NoDoubleClickListener;

import tools.AdapterUtils;

public class InputDialog extends Dialog {

    private onBtnClickListener clickListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private View view;
    /**
     * These views are package-private, so other classes in this package can reach them directly as
     * well as through the setters.
     */
    EditText edtInput;
    TextView tvNegative;
    TextView tvPositive;
    TextView tvTitle;

    public InputDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogTheme);
        initContentView();
    }

    private void initContentView() {
        // Inflated with no parent, so the root's layout params from the XML are not applied;
        // onCreate sets the window size instead.
        view = LayoutInflater.from(getContext()).inflate(R.layout.input_dialog_62, null);
        tvTitle = view.findViewById(R.id.tv_title);
        edtInput = view.findViewById(R.id.edt_input);
        tvNegative = view.findViewById(R.id.tv_negative);
        tvNegative.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (clickListener != null) {
                    clickListener.onNegativeClick(InputDialog.this);
                }
            }
        });
        tvPositive = view.findViewById(R.id.tv_positive);
        tvPositive.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (clickListener != null) {
                    clickListener.onPositiveClick(InputDialog.this);
                }
            }
        });
        setOnShowListener(dialog -> mHandler.postDelayed(() -> {
            AdapterUtils.showKeyboard(edtInput);
        }, 100));
    }

    public String getInputContent() {
        // Trims before returning, so "  name " gives "name" and input of only spaces gives an
        // empty string.
        return edtInput.getText().toString().trim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // Only outside taps are blocked; the back key still cancels through the default cancelable
        // flag.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the pending keyboard request when the dialog goes away within 100 ms of showing.
        mHandler.removeCallbacksAndMessages(null);
    }

    public InputDialog setDefaultInput(String text) {
        edtInput.setText(text);
        return this;
    }

    public InputDialog setHint(String hint) {
        edtInput.setHint(hint);
        return this;
    }

    public InputDialog setNegativeGone() {
        tvNegative.setVisibility(View.GONE);
        return this;
    }

    public InputDialog setNegativeText(CharSequence text) {
        tvNegative.setText(text);
        return this;
    }

    public InputDialog setOnClickListener(onBtnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public InputDialog setPositiveText(CharSequence text) {
        tvPositive.setText(text);
        return this;
    }

    public InputDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public interface onBtnClickListener {
        void onNegativeClick(InputDialog dialog);

        void onPositiveClick(InputDialog dialog);
    }
}
