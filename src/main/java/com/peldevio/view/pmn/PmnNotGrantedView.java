/*
 * Builds its content in code: a centered tip line above a padded button. A tap on the button finds
 * the hosting Activity and starts the storage permission request. If no Activity is found, the tap
 * does nothing.
 */
package com.peldevio.view.pmn;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.R;

import app.util.StoragePermissions;

/**
 * Shown in place of a file list while storage access is not granted: a tip and a button that asks
 * for the permission (request code 1118481, the one BaseActivity answers).
 */
public class PmnNotGrantedView extends LinearLayout {

    public PmnNotGrantedView(Context context) {
        this(context, null);
    }

    public PmnNotGrantedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView tip = new TextView(context);
        tip.setText(R.string.pmn_grant_tip);
        tip.setGravity(Gravity.CENTER);
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView grant = new TextView(context);
        grant.setText(R.string.to_grant);
        grant.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels and truncates the result. For example, at density 2.0 the
        // padding is 24 px, and at 1.5 it is 18 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        grant.setPadding(pad, pad, pad, pad);
        grant.setOnClickListener(v -> {
            // getContext() may be a wrapper, such as a themed context, rather than the Activity
            // itself, so it is unwrapped first.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                StoragePermissions.requestStoragePermission(activity, 1118481);
            }
        });
        addView(grant, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Walks down the ContextWrapper chain through getBaseContext until it reaches an Activity. It
     * returns null once it reaches a context that is not a wrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
