/*
 * Gives typed access to the views of a layout rooted in a FrameLayout. The static bind method
 * looks up thirteen children by id in order and jumps to a single throw at the first one absent.
 * Otherwise it builds the binding through a constructor that only stores its arguments. getRoot
 * returns the root, and the installBtMange field holds that same root.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;

public final class ActivityPopNotificationLargeFilesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Its id comes from the Material Components R class, not the app's own R, so the Barrier in
     * the layout must carry that library id for bind to find it.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final FrameLayout buttonSkip;

    @NonNull
    public final ConstraintLayout centerView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgMark;

    @NonNull
    public final ImageView imgScan;

    /**
     * The same object as rootView: bind assigns the root here by a cast instead of a lookup.
     */
    @NonNull
    public final FrameLayout installBtMange;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitleScan;

    @NonNull
    public final TextView txAutoName;

    @NonNull
    public final TextView txAutoSize;

    public ActivityPopNotificationLargeFilesBinding(@NonNull FrameLayout rootView,
            @NonNull Barrier barrier, @NonNull FrameLayout buttonSkip,
            @NonNull ConstraintLayout centerView, @NonNull ImageView imgIcon,
            @NonNull ImageView imgMark, @NonNull ImageView imgScan,
            @NonNull FrameLayout installBtMange, @NonNull TextView tvDel, @NonNull TextView tvSize,
            @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
            @NonNull TextView tvTitleScan, @NonNull TextView txAutoName,
            @NonNull TextView txAutoSize) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.buttonSkip = buttonSkip;
        this.centerView = centerView;
        this.imgIcon = imgIcon;
        this.imgMark = imgMark;
        this.imgScan = imgScan;
        this.installBtMange = installBtMange;
        this.tvDel = tvDel;
        this.tvSize = tvSize;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitleScan = tvTitleScan;
        this.txAutoName = txAutoName;
        this.txAutoSize = txAutoSize;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Requires an inflated FrameLayout root. Lookups search only below the root, and each result
     * is cast to the type of its local, so a view with a matching id but a different class throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityPopNotificationLargeFilesBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the id just tried. For instance, a
        // layout that has the first seven views but no tvSize reports tvSize's resource name, and
        // the five later ids are never searched.
        missingId: {
            id = com.google.android.material.R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.buttonSkip;
            FrameLayout buttonSkip = ViewBindings.findChildViewById(rootView, id);
            if (buttonSkip == null) {
                break missingId;
            }

            id = R.id.centerView;
            ConstraintLayout centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.img_mark;
            ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
            if (imgMark == null) {
                break missingId;
            }

            id = R.id.img_scan;
            ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
            if (imgScan == null) {
                break missingId;
            }

            // Taken by a cast because findChildViewById never returns the root. This throws
            // ClassCastException when the root is a ViewGroup but not a FrameLayout, and only
            // after the six lookups above have passed.
            FrameLayout installBtMange = (FrameLayout) rootView;

            id = R.id.tvDel;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tvSize;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_title_scan;
            TextView tvTitleScan = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleScan == null) {
                break missingId;
            }

            id = R.id.tx_auto_name;
            TextView txAutoName = ViewBindings.findChildViewById(rootView, id);
            if (txAutoName == null) {
                break missingId;
            }

            id = R.id.tx_auto_size;
            TextView txAutoSize = ViewBindings.findChildViewById(rootView, id);
            if (txAutoSize == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the cast repeats the one made for
            // installBtMange, so it cannot fail here.
            return new ActivityPopNotificationLargeFilesBinding((FrameLayout) rootView, barrier,
                    buttonSkip, centerView, imgIcon, imgMark, imgScan, installBtMange, tvDel, tvSize,
                    tvTitle1, tvTitle2, tvTitleScan, txAutoName, txAutoSize);
        }
        // Turns the int id left by the failed lookup into its resource name, so the message names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
