/*
 * getRoot returns the public rootView field as it stands; with no initializer or constructor here,
 * a caller must assign it first.
 */
package com.peldevio.file.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPopFileDetectBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
