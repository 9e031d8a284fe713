/*
 * Binds the views of a layout rooted in a FrameLayout to fields whose names often differ from the
 * ids used to find them; bind alone fixes which view goes into which field. It looks up ten
 * children in order and throws with the name of the first one absent. Otherwise it passes those
 * ten views and the root, which it uses twice, to a constructor that only stores them.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;

public final class ActivityPopNotificationNewNovelsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout centerView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgScan;

    /**
     * Holds the root itself, the same object as rootView.
     */
    @NonNull
    public final FrameLayout installBtMange;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitleScan;

    @NonNull
    public final FrameLayout wrapView;

    public ActivityPopNotificationNewNovelsBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout centerView, @NonNull ImageView imgBack,
            @NonNull ImageView imgIcon, @NonNull ImageView imgScan,
            @NonNull FrameLayout installBtMange, @NonNull TextView tvDel, @NonNull TextView tvTitle,
            @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitleScan,
            @NonNull FrameLayout wrapView) {
        this.rootView = rootView;
        this.centerView = centerView;
        this.imgBack = imgBack;
        this.imgIcon = imgIcon;
        this.imgScan = imgScan;
        this.installBtMange = installBtMange;
        this.tvDel = tvDel;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitleScan = tvTitleScan;
        this.wrapView = wrapView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Views go to fields by position, not by name: imgBack gets imgIcon, imgIcon gets img_mark,
     * tvDel gets tvClose, tvTitle1 gets tv_title_scan, tvTitle2 gets tv_title4 and tvTitleScan
     * gets tx_auto_size. If an id or a field is renamed, this pairing must still match the layout.
     */
    @NonNull
    public static ActivityPopNotificationNewNovelsBinding bind(@NonNull View rootView) {
        int id;
        // A break carries the last assigned id to the throw. For example, if tvClose is absent, id
        // holds R.id.tvClose and tv_title through wrap_view are never searched.
        missingId: {
            id = R.id.centerView;
            ConstraintLayout centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_mark;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.img_scan;
            ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
            if (imgScan == null) {
                break missingId;
            }

            // A cast, since the root is never returned by a child lookup; it throws
            // ClassCastException if the root is not a FrameLayout, after the four lookups above
            // have passed.
            FrameLayout installBtMange = (FrameLayout) rootView;

            id = R.id.tvClose;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_scan;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title4;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tx_auto_size;
            TextView tvTitleScan = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleScan == null) {
                break missingId;
            }

            id = R.id.wrap_view;
            FrameLayout wrapView = ViewBindings.findChildViewById(rootView, id);
            if (wrapView == null) {
                break missingId;
            }

            // Runs only after all ten lookups succeed; the root is cast a second time for the
            // rootView parameter, which cannot fail once the earlier cast has passed.
            return new ActivityPopNotificationNewNovelsBinding((FrameLayout) rootView, centerView,
                    imgBack, imgIcon, imgScan, installBtMange, tvDel, tvTitle, tvTitle1, tvTitle2,
                    tvTitleScan, wrapView);
        }
        // Converts the int id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
