/*
 * Exposes a FrameLayout via ViewBinding; getRoot returns whatever is currently held in the public,
 * non-final rootView field.
 */
package com.peldevio.file.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogRateFeedbackBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
