/*
 * Text input dialog with an optional radio choice, built from a view binding in the constructor so
 * chained setters work before show. After the dialog appears, a main-thread handler waits 100 ms
 * and then simulates a tap on the input field, and detaching from the window drops that pending
 * task. Button taps go to an InputDialogListener when one is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.peldevio.bisns.R;

import app.binding.RadioSettingsBinding;

import app.util.FileUiUtil;

import listener.ClickListener;

public class InputDialog extends Dialog {

    /**
     * Bound to the main looper so the delayed tap runs on the UI thread; onDetachedFromWindow
     * empties it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public RadioSettingsBinding binding;
    public InputDialogListener listener;

    public InputDialog(Context context) {
        super(context, R.style.NoMaskDialog);
        initViews();
    }

    public String getInput() {
        // Removes surrounding whitespace, so an all-blank entry gives an empty string.
        return binding.inputText.getText().toString().trim();
    }

    public boolean isChecked() {
        // Reads secondRadio alone and does not look at whether radioGroup is visible.
        return binding.secondRadio.isChecked();
    }

    private void initViews() {
        binding = RadioSettingsBinding.inflate(LayoutInflater.from(getContext()));
        // labelText fires onCancel and valueText fires onConfirm, whatever text setPositiveText
        // and setNegativeText put on them.
        binding.labelText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onCancel(InputDialog.this);
                }
            }
        });
        binding.valueText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onConfirm(InputDialog.this);
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs 100 ms after show; if the dialog detaches first, onDetachedFromWindow
                // removes it before it fires.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FileUiUtil.simulateClick(binding.inputText);
                    }
                }, 100L);
            }
        });
    }

    public InputDialog setCheckboxVisible(boolean visible) {
        binding.radioGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public InputDialog setInputText(String inputText) {
        binding.inputText.setText(inputText);
        return this;
    }

    public InputDialog setPositiveText(CharSequence text) {
        binding.labelText.setText(text);
        return this;
    }

    public InputDialog setInputHint(String hint) {
        binding.inputText.setHint(hint);
        return this;
    }

    public InputDialog setNegativeText(CharSequence text) {
        binding.valueText.setText(text);
        return this;
    }

    public InputDialog setListener(InputDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public InputDialog setTitle(String title) {
        binding.captionText.setText(title);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Outside taps do not close this dialog; the width fills the screen and the height wraps
        // the layout.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * Passing null to removeCallbacksAndMessages clears every pending task on this handler,
     * including a simulated tap that has not yet run.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 清理回调和消息
        handler.removeCallbacksAndMessages(null);
    }

    public interface InputDialogListener {

        void onConfirm(InputDialog dialog);

        void onCancel(InputDialog dialog);
    }

}
