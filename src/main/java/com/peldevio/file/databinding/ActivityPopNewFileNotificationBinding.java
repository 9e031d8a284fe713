/*
 * Binds eight views of one inflated layout whose root is a FrameLayout. bind looks up six child
 * IDs in order and casts the root. At the first null lookup, it reports that ID by resource name
 * in a NullPointerException. On success the constructor stores all the views, with the root held
 * as both rootView and contentFrame, and getRoot returns it.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPopNewFileNotificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public ActivityPopNewFileNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView iconImage,
      @NonNull ImageView closeImage, @NonNull FrameLayout contentFrame,
      @NonNull TextView actionText, @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.contentFrame = contentFrame;
    this.actionText = actionText;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopNewFileNotificationBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a missing view can be reported by name.
    int id;
    // A break from any check below jumps past the return to the error report, so the first absent
    // ID in this order is the one named.
    missingId: {
      id = R.id.column_header_container;
      // Because of the generic lookup's implicit cast, a view found under this ID that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.iv_font_size_small;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_pdf_thumbnail;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The root is cast after three lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here only if those three views exist.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.tv_prompt;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // contentFrame fills both the rootView and the contentFrame slot, so the two fields are one
      // object.
      return new ActivityPopNewFileNotificationBinding(contentFrame, cardLayout,
          iconImage, closeImage, contentFrame, actionText, titleText, messageText);
    }
    // id still holds the ID whose lookup returned null, for example R.id.tv_prompt if that view is
    // absent, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
