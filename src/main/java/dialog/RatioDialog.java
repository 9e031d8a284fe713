/*
 * Builds a resize dialog with two numeric fields, secondInput for width and inputText for height,
 * and a checkbox that locks them to the image's aspect ratio. While the box is checked, typing in
 * the focused field rewrites the other field through getAspectRatio, and checking the box
 * recomputes height from width. The confirm label checks both values against zero and against the
 * original size, dismisses, then passes width, height and lock state to the ConfirmListener given
 * to setListener. The view tree is inflated and wired in the constructor and attached in onCreate.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import app.binding.FormBinding;
import app.thumbnail.ImageSize;
import com.peldevio.bisns.R;
import com.peldevio.common.utils.ToastUtils;
import listener.ClickListener;

public class RatioDialog extends Dialog {

    /**
     * Inflated in the constructor so every listener is wired before onCreate attaches the root
     * view.
     */
    public FormBinding binding;

    public RatioDialog(Context context, int currentInputValue, int argInputValue,
                       boolean locked, ImageSize imageSize) {
        super(context);
        binding = FormBinding.inflate(LayoutInflater.from(context));
        binding.secondInput.setText(String.valueOf(currentInputValue));
        binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus test prevents a loop: when this watcher sets inputText, inputText is
                // not focused, so its own watcher returns early instead of writing back here.
                if (!binding.checkBox.isChecked() || !binding.secondInput.isFocused()) {
                    return;
                }
                String string = s.toString();
                // Empty or unparsable text, including a number past the int range, leaves v at 0,
                // so the other field shows 0.
                int v = 0;
                if (!TextUtils.isEmpty(string)) {
                    try {
                        v = Integer.parseInt(string);
                    } catch (Exception e) {
                    }
                }
                // Height comes from width, truncated toward zero: with a ratio of 1.5, typing 400
                // gives 266.
                v = (int) (v / imageSize.getAspectRatio());
                binding.inputText.setText(String.valueOf(v));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.inputText.setText(String.valueOf(argInputValue));
        binding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!binding.checkBox.isChecked() || !binding.inputText.isFocused()) {
                    return;
                }
                String string = s.toString();
                int v = 0;
                if (!TextUtils.isEmpty(string)) {
                    try {
                        v = Integer.parseInt(string);
                    } catch (Exception e) {
                    }
                }
                // Width comes from height: with a ratio of 1.5, typing 200 gives 300.
                v = (int) (v * imageSize.getAspectRatio());
                binding.secondInput.setText(String.valueOf(v));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        String s = imageSize.width + "x" + imageSize.height;
        binding.label8.setText(getContext().getString(R.string.max_ratio_e, s, s));

        binding.checkBox.setChecked(locked);
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking recomputes, and width is the source; unchecking leaves both fields
                // as they are.
                if (isChecked) {
                    int v = readSecondValue();
                    int inputValue = (int) (v / imageSize.getAspectRatio());
                    binding.inputText.setText(String.valueOf(inputValue));
                }
            }
        });

        binding.label3.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Cancel path: closes without notifying the listener.
                dismiss();
            }
        });
        binding.label4.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Width comes from secondInput and height from inputText, matching the comparison
                // with imageSize.width and imageSize.height below.
                int w = readSecondValue();
                int h = readFirstValue();
                // Zero also covers empty or non-numeric text, because the read helpers return 0
                // when parsing fails.
                if (w == 0 || h == 0) {
                    ToastUtils.showShortResource(R.string.resize_amount_cannot_be_0);
                    return;
                }
                if (w > imageSize.width || h > imageSize.height) {
                    ToastUtils.showShortResource(R.string.cannot_bigger_than_original);
                    return;
                }
                // The dialog is dismissed before the callback runs, and with no listener set,
                // confirm just closes it.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(w, h, binding.checkBox.isChecked());
                }
            }
        });
    }

    /**
     * Reads the height field; empty, non-numeric or out-of-range text makes parseInt throw
     * NumberFormatException, which turns into 0.
     */
    public final int readFirstValue() {
        try {
            return Integer.parseInt(binding.inputText.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Reads the width field with the same fallback to 0.
     */
    public final int readSecondValue() {
        try {
            return Integer.parseInt(binding.secondInput.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface ConfirmListener {
        void onConfirm(int w, int h, boolean ratioLocked);
    }

    public ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // A tap outside the dialog does not close it in the middle of an edit.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the window width and
        // takes the height of its content.
        attributes.width = -1;
        attributes.height = -2;
        window.setAttributes(attributes);
        // The transparent background replaces the default dialog frame, so only the inflated
        // layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
