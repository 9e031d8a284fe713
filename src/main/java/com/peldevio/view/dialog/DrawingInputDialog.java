/*
 * Collects one line of text and an optional save-area choice, and passes the dialog to an
 * onBtnClickListener when either button is tapped. Views are bound in the constructor so chained
 * setters can run before show(); onCreate attaches them on first show. On each show, a main-thread
 * Handler opens the keyboard on the input after 100 ms, and that request is cleared when the
 * window detaches. The buttons do not dismiss the dialog, so the listener reads getInputContent
 * and isSaveImgArea and must call dismiss itself.
 */
package com.peldevio.view.dialog;

import com.peldevio.file.R;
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

import androidx.annotation.NonNull;

import com.peldevio.file.databinding.DialogInputViewDrawingBinding;
import com.peldevio.view.NoDoubleClickListener;

import tools.AdapterUtils;

public class DrawingInputDialog extends Dialog {

    private DialogInputViewDrawingBinding mBinding;
    private onBtnClickListener clickListener;
    /**
     * Bound to the main looper, so the delayed keyboard call runs on the UI thread;
     * onDetachedFromWindow drains it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public DrawingInputDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogTheme);
        initContentView();
    }

    private void initContentView() {
        mBinding = DialogInputViewDrawingBinding.inflate(LayoutInflater.from(getContext()));

        mBinding.tvNegative.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (clickListener != null) {
                    clickListener.onNegativeClick(DrawingInputDialog.this);
                }
            }
        });
        mBinding.tvPositive.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (clickListener != null) {
                    clickListener.onPositiveClick(DrawingInputDialog.this);
                }
            }
        });
        // The keyboard request is posted 100 ms after onShow rather than run inside it, and this
        // repeats on every show of the same instance.
        setOnShowListener(dialog -> mHandler.postDelayed(() -> {
            AdapterUtils.showKeyboard(mBinding.edtInput);
        }, 100));
    }

    public String getInputContent() {
        // Trims whitespace, so input "  a b  " returns "a b" and input of only spaces returns an
        // empty string.
        return mBinding.edtInput.getText().toString().trim();
    }

    public boolean isSaveImgArea() {
        return mBinding.cbSaveImgArea.isChecked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBinding.getRoot());
        // Outside taps are ignored, but the default cancelable flag still lets the back key close
        // the dialog.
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
        // Drops a keyboard request still pending if the dialog closes within 100 ms of showing, so
        // it never runs against a detached view.
        mHandler.removeCallbacksAndMessages(null);
    }

    public DrawingInputDialog setDefaultInput(String text) {
        mBinding.edtInput.setText(text);
        return this;
    }

    public DrawingInputDialog setHint(String hint) {
        mBinding.edtInput.setHint(hint);
        return this;
    }

    public DrawingInputDialog setNegativeGone() {
        mBinding.tvNegative.setVisibility(View.GONE);
        return this;
    }

    public DrawingInputDialog setNegativeText(CharSequence text) {
        mBinding.tvNegative.setText(text);
        return this;
    }

    public DrawingInputDialog setOnClickListener(onBtnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public DrawingInputDialog setPositiveText(CharSequence text) {
        mBinding.tvPositive.setText(text);
        return this;
    }

    public DrawingInputDialog setTitle(String title) {
        mBinding.tvTitle.setText(title);
        return this;
    }

    public DrawingInputDialog showAreaSelect(boolean show) {
        // Visibility and checked state change together. showAreaSelect(true) shows the row
        // checked, while showAreaSelect(false) hides it unchecked, so isSaveImgArea then returns
        // false.
        mBinding.layoutAreaSelect.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.cbSaveImgArea.setChecked(show);
        return this;
    }

    public interface onBtnClickListener {
        void onNegativeClick(DrawingInputDialog dialog);

        void onPositiveClick(DrawingInputDialog dialog);
    }
}
