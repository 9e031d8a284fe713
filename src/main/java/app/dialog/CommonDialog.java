/*
 * Confirmation-style dialog that is built on a view binding, configured through chained setters,
 * and reports taps to a CommonDialogListener. The binding is created in the constructor, so
 * setters can run before show, and onCreate attaches its root and sizes the window. Three text
 * views map to onExtra, onCancel and onConfirm, and a checkbox toggles the footer text.
 * showLoading and setIdle lock and unlock those taps while a progress area is shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.peldevio.bisns.R;

import app.binding.CheckableItemBinding;

import listener.ClickListener;

public class CommonDialog extends Dialog {

    public CheckableItemBinding binding;
    /**
     * May stay null; every click handler checks it first, so taps with no listener set do nothing.
     */
    public CommonDialogListener listener;

    public CommonDialog(Context context) {
        super(context, R.style.NoMaskDialog);
        initViews();
    }

    private void initViews() {
        binding = CheckableItemBinding.inflate(LayoutInflater.from(getContext()));
        // Taps map by view, not by label: sizeText fires onExtra, statusText fires onCancel and
        // subtitleText fires onConfirm.
        binding.sizeText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onExtra(CommonDialog.this);
                }
            }
        });
        binding.statusText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onCancel(CommonDialog.this);
                }
            }
        });
        binding.subtitleText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onConfirm(CommonDialog.this);
                }
            }
        });
        // Checking the box hides titleText and unchecking shows it again, overriding whatever
        // setFooterVisible last set.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.titleText.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });
    }

    public CommonDialog setDescription(String description) {
        binding.dateText.setText(description);
        binding.dateText.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setHintText(String text) {
        binding.durationText.setText(text);
        return this;
    }

    /**
     * The text set here labels the view that fires onExtra, while setPositiveText labels the one
     * that fires onCancel.
     */
    public CommonDialog setNegativeText(CharSequence text) {
        binding.sizeText.setText(text);
        return this;
    }

    public CommonDialog setPositiveText(CharSequence text) {
        binding.statusText.setText(text);
        return this;
    }

    public CommonDialog setListener(CommonDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isChecked() {
        // A hidden checkbox counts as unchecked even if its checked flag is still set.
        return binding.checkBox.getVisibility() == View.VISIBLE && binding.checkBox.isChecked();
    }

    public CommonDialog hideDescription() {
        binding.dateText.setVisibility(View.GONE);
        return this;
    }

    public CommonDialog setFooterVisible(boolean visible) {
        binding.titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonDialog setCheckboxVisible(boolean visible) {
        binding.checkBox.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Disables all three tappable views so no listener callback fires while detailLayout is shown;
     * setIdle restores them.
     */
    public CommonDialog showLoading() {
        binding.sizeText.setEnabled(false);
        binding.statusText.setEnabled(false);
        binding.subtitleText.setEnabled(false);
        binding.detailLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setIdle() {
        binding.sizeText.setEnabled(true);
        binding.statusText.setEnabled(true);
        binding.subtitleText.setEnabled(true);
        binding.detailLayout.setVisibility(View.GONE);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Outside taps do not dismiss, but the back key still cancels under the Dialog default.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // FILL_PARENT is the older name for MATCH_PARENT, so the window spans its full width and
        // height, and the centered gravity applies within that.
        layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.DialogAnimationScale;
        window.setAttributes(layoutParams);
    }

    public interface CommonDialogListener {

        void onExtra(CommonDialog dialog);

        void onCancel(CommonDialog dialog);

        /**
         * Empty default, so implementers only need onExtra and onCancel.
         */
        default void onConfirm(CommonDialog dialog) {
        }
    }
}
