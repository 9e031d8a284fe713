/*
 * Binds the views of the dialog_notification_pmn layout, whose root is a FrameLayout, and can also
 * inflate that layout itself. Both inflate overloads end in bind, which looks up five children by
 * id and throws with the name of the first one absent. The constructor just stores the views it
 * receives.
 */
package com.peldevio.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;

public final class DialogNotificationPmnBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    public DialogNotificationPmnBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIcon,
            @NonNull TextView tvDel, @NonNull TextView tvDes, @NonNull TextView tvTitle2,
            @NonNull TextView tvTitle3) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvDel = tvDel;
        this.tvDes = tvDes;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotificationPmnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout params of the root are not resolved against a
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotificationPmnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the call return the layout's own root rather than the
        // parent; attaching is then done by hand. If attachToParent is true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_notification_pmn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids fill fields by position, not by name: img_scan fills imgIcon, tvDelete fills tvDel,
     * tv_title3 fills tvTitle2 and tv_title_scan fills tvTitle3. A failed lookup breaks with id
     * still set, and the first missing id is the one reported.
     */
    @NonNull
    public static DialogNotificationPmnBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img_scan;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title3;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_title_scan;
            TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle3 == null) {
                break missingId;
            }

            // The only cast of the root here, done after all five lookups; it throws
            // ClassCastException if the root is not a FrameLayout.
            return new DialogNotificationPmnBinding((FrameLayout) rootView, imgIcon, tvDel, tvDes,
                    tvTitle2, tvTitle3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
