/*
 * Builds the storage-permission prompt in code: a vertical white panel holding the tip and a grant
 * button aligned to the end, shown in a dialog window with a transparent background. Tapping grant
 * asks StoragePermissions to start the system request with the caller's request code.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.bisns.R;
import com.peldevio.common.utils.DensityUtils;

import app.ui.BaseActivity;
import app.util.StoragePermissions;

/**
 * Asks for storage access: a tip and a grant button that starts the system request with the
 * caller's request code. On a BaseActivity the dialog registers itself, so the activity's
 * dismissLoading() closes it once the permission is held.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity, int requestCode) {
        super(activity);
        // 20 dp converted to pixels once. The same value pads the panel and spaces the button from
        // the tip, and half of it (10 dp) pads the button's top and bottom.
        int pad = DensityUtils.dp2px(activity, 20.0f);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView tip = new TextView(activity);
        tip.setText(R.string.pmn_grant_tip);
        root.addView(tip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView grant = new TextView(activity);
        grant.setText(R.string.to_grant);
        grant.setGravity(Gravity.CENTER);
        grant.setPadding(pad, pad / 2, pad, pad / 2);
        // The click does not dismiss the dialog; it stays open while the system request runs.
        grant.setOnClickListener(v -> StoragePermissions.requestStoragePermission(activity, requestCode));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        lp.topMargin = pad;
        root.addView(grant, lp);

        setContentView(root);
        if (getWindow() != null) {
            // Transparent so that only the white panel shows, without the default dialog frame
            // behind it.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Registration happens in the constructor, so it takes place before show is called.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setLoadingDialog(this);
        }
    }
}
