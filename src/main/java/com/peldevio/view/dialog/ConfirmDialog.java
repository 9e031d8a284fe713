/*
 * Builds a confirmation dialog with negative, positive and middle buttons, an optional message and
 * a loading indicator, set up through chained setters that each return the dialog. The binding is
 * inflated in the constructor so the setters work before show(). onCreate attaches it on first
 * show as a full-screen window with a custom animation. Button clicks only pass the dialog itself
 * to the onBtnClickListener and never dismiss it, so the listener must call dismiss. showLoading
 * and hideLoading lock and unlock all three buttons around a long step.
 */
package com.peldevio.view.dialog;

import com.peldevio.file.R;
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

import androidx.annotation.NonNull;

import com.peldevio.file.databinding.DialogConfirmViewBinding;
import com.peldevio.view.NoDoubleClickListener;

public class ConfirmDialog extends Dialog {

    private DialogConfirmViewBinding binding;
    private onBtnClickListener clickListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogTheme);
        initContentView();
    }

    private void initContentView() {
        binding = DialogConfirmViewBinding.inflate(LayoutInflater.from(getContext()));
        binding.tvNegative.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With no listener set, a click does nothing at all and the dialog stays open.
                if (clickListener != null) {
                    clickListener.onNegativeClick(ConfirmDialog.this);
                }
            }
        });
        binding.tvPositive.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (clickListener != null) {
                    clickListener.onPositiveClick(ConfirmDialog.this);
                }
            }
        });
        binding.tvMiddle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (clickListener != null) {
                    clickListener.onMiddleClick(ConfirmDialog.this);
                }
            }
        });

        // Dialog keeps a single show listener, so a later setOnShowListenerPro call replaces this
        // empty one.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
    }

    /**
     * 隐藏加载中
     * @return                      ConfirmDialog
     */
    public ConfirmDialog hideLoading() {
        // Reverses showLoading by enabling all three buttons and hiding loadingView. Buttons
        // hidden with setNegativeGone stay hidden, because only their enabled state changes here.
        binding.tvNegative.setEnabled(true);
        binding.tvPositive.setEnabled(true);
        binding.tvMiddle.setEnabled(true);
        binding.loadingView.setVisibility(View.GONE);
        return this;
    }

    public ConfirmDialog isShowAd(boolean showAd) {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Cancelable stays at its default, so the back key still closes the dialog while outside
        // taps do not.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is MATCH_PARENT as well as width, so the window covers the whole screen.
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.CENTER;
        p.windowAnimations = R.style.ZipDialogAnimation;
        window.setAttributes(p);
    }

    public ConfirmDialog setMessage(String message) {
        binding.tvMessage.setText(message);
        // Setting a message also makes the view visible again, undoing an earlier setMessageGone.
        binding.tvMessage.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setMessageGone() {
        binding.tvMessage.setVisibility(View.GONE);
        return this;
    }

    public ConfirmDialog setMiddleText(CharSequence text) {
        binding.tvMiddle.setText(text);
        return this;
    }

    public ConfirmDialog setNegativeGone() {
        binding.tvNegative.setVisibility(View.GONE);
        return this;
    }

    public ConfirmDialog setNegativeText(CharSequence text) {
        binding.tvNegative.setText(text);
        return this;
    }

    public ConfirmDialog setOnClickListener(onBtnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /**
     * onShowListener
     * @param listener              OnShowListener
     * @return                      ConfirmDialog
     */
    public ConfirmDialog setOnShowListenerPro(OnShowListener listener) {
        this.setOnShowListener(listener);
        return this;
    }

    public ConfirmDialog setPositiveText(CharSequence text) {
        binding.tvPositive.setText(text);
        return this;
    }

    /**
     * This overloads rather than overrides Dialog.setTitle(CharSequence). A String argument sets
     * tvTitle, while any other CharSequence still goes to the window title.
     */
    public ConfirmDialog setTitle(String title) {
        binding.tvTitle.setText(title);
        return this;
    }

    /**
     * 显示加载中
     * @return                      ConfirmDialog
     */
    public ConfirmDialog showLoading() {
        // While loading, the disabled buttons ignore clicks, so the listener cannot fire again for
        // the same action. Call hideLoading to restore them.
        binding.tvNegative.setEnabled(false);
        binding.tvPositive.setEnabled(false);
        binding.tvMiddle.setEnabled(false);
        binding.loadingView.setVisibility(View.VISIBLE);
        return this;
    }

    public interface onBtnClickListener {
        void onMiddleClick(ConfirmDialog dialog);

        void onNegativeClick(ConfirmDialog dialog);

        void onPositiveClick(ConfirmDialog dialog);
    }
}
