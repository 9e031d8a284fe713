/*
 * Binds a tip layout whose root is a MaskConstraintLayout holding an icon and two text views, one
 * for a title and one for a message. inflate builds the view and hands it to bind. bind finds the
 * three children by id in a fixed order and returns a binding, or throws an exception naming the
 * first id it did not find. The constructor only stores the references it is given.
 */
package com.peldevio.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;
import com.peldevio.view.MaskConstraintLayout;

public final class LayoutPmnNotGrantedTipBinding implements ViewBinding {
  @NonNull
  public final MaskConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public LayoutPmnNotGrantedTipBinding(@NonNull MaskConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public MaskConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPmnNotGrantedTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the inflater can still read layout params from parent; it
    // is added below only on request, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pmn_not_granted_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPmnNotGrantedTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each break skips the return, and id keeps the id just tried. For example, if icon is found
    // but title_text is absent, the exception names title_text, and message_text is never looked
    // up.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a MaskConstraintLayout.
      return new LayoutPmnNotGrantedTipBinding((MaskConstraintLayout) rootView, icon, titleText,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
