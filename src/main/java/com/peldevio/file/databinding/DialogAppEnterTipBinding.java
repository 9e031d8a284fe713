/*
 * Binds the layout R.layout.dialog_app_enter_tip, a FrameLayout root holding five TextViews, to
 * final fields. The one-argument inflate calls the three-argument one with no parent. That one
 * builds the layout and hands its root to bind, which looks up each text view by id in order and
 * throws with the name of the first id that is missing.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAppEnterTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public DialogAppEnterTipBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView extraText, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.extraText = extraText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the root gets no layout params from
   * a parent.
   */
  @NonNull
  public static DialogAppEnterTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppEnterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false, so the returned view is the layout root. Attaching, when asked
    // for, is done by hand just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_enter_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppEnterTipBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the failure path after the block can name whichever
    // view was absent.
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // confirmText is bound to R.id.tv_desc. The three fields that follow are bound to
      // tv_px_tiny, tv_quick_entry and tv_read_percent, in that order.
      id = R.id.tv_desc;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_px_tiny;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.tv_quick_entry;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogAppEnterTipBinding((FrameLayout) rootView, cancelText, confirmText,
          extraText, messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
