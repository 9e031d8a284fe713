/*
 * Base for dialog fragments. By default the dialog is a bottom sheet: full width, content height,
 * 0.5 dim, the BottomDialogAnimation style, and closes on a touch outside. A subclass overrides
 * the getters to change any of these. applyWindowLayout reads each getter and writes the window
 * attributes when the view is created; onResume logs the page name.
 */
package app.ui;

import com.peldevio.file.R;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.analytics.Analytics;

public abstract class BaseDialogFragment extends DialogFragment {

    public int getStyleRes() {
        return R.style.BottomDialogAnimation;
    }

    /**
     * Returns early when there is no dialog. Otherwise it writes gravity, size, animation and dim
     * into one attributes object and applies them with a single setAttributes call.
     */
    public void applyWindowLayout() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = getGravity();
        attributes.width = getWidth();
        attributes.height = getHeight();
        attributes.windowAnimations = getStyleRes();
        attributes.dimAmount = getDimAmount();
        // 2 = FLAG_DIM_BEHIND
        attributes.flags |= 2;
        window.setAttributes(attributes);
        // A transparent ColorDrawable(0) replaces the window's default background, so only the
        // dialog's own layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public float getDimAmount() {
        return 0.5f;
    }

    public abstract String getPageName();

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public int getHeight() {
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    public int getWidth() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.logEventSimple(getPageName());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Runs after the dialog exists, so getDialog() here returns the live dialog whose window
        // is adjusted.
        applyWindowLayout();
    }
}
