/*
 * Wraps a FrameLayout as a ViewBinding; getRoot returns whatever the public, non-final rootView
 * field currently refers to.
 */
package com.peldevio.file.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PostUcropViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
