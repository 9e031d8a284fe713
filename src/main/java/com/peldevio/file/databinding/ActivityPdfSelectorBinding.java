/*
 * Binds a PDF selection screen: bind looks up five required children below the root in order,
 * casts the root to ConstraintLayout, and builds the binding. It throws a NullPointerException
 * naming the first absent id, so it never returns a binding with missing fields. The root fills
 * both rootView and contentLayout.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPdfSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView;

  /**
   * Plain View, so any class the layout uses for this id is accepted.
   */
  @NonNull
  public final View dividerView;

  public ActivityPdfSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.textView = textView;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ActivityPdfSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so only the earliest missing id is reported and the later
      // ones are never searched.
      id = R.id.bottom_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.group_thumbnail;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.pmn_grant_tip_layout;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast without a check and without a lookup; a root of another class throws
      // ClassCastException, not the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_replace;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ActivityPdfSelectorBinding(contentLayout, linearLayout, frameLayout,
          progressBar, contentLayout, textView, dividerView);
    }
    // Only a break reaches here. If group_thumbnail were absent, id would still hold
    // R.id.group_thumbnail and the message would end with its package:id/group_thumbnail name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
