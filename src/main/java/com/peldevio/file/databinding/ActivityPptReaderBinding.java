/*
 * Wraps a layout whose root is the only view it binds: bind casts the root to ConstraintLayout and
 * stores it as both rootView and contentLayout, and getRoot returns it.
 */
package com.peldevio.file.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPptReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  public ActivityPptReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptReaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a message that
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is of any other view class.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    return new ActivityPptReaderBinding(contentLayout, contentLayout);
  }
}
