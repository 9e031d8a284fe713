/*
 * Styles the dialog window once the fragment's view exists. Gravity, width, height, animation and
 * dim all come from overridable getters, whose defaults give a full-width, content-high panel at
 * the bottom with a half-strength dim behind it. The window background is made transparent, so
 * only the fragment's own layout is drawn.
 */
package com.peldevio.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.peldevio.R;

/**
 * dialogFragment 的基类
 */
public abstract class BaseDialogFragment extends DialogFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        applyWindowParams();
    }

    public float getDimAmount() {
        return 0.5f;
    }

    public void applyWindowParams() {
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and the window is then
        // left alone.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = getGravity();
        params.width = getWidth();
        params.height = getHeight();
        params.windowAnimations = getWindowAnimations();
        params.dimAmount = getDimAmount();
        // The dim flag is added to the flags already set, because dimAmount has an effect only
        // while FLAG_DIM_BEHIND is on.
        params.flags = params.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getWindowAnimations() {
        return R.style.Bottom_Pop_Dialog_Anim;
    }
}
