/*
 * Exposes a FrameLayout via ViewBinding; getRoot returns whichever view the public, non-final
 * rootView field currently holds.
 */
package com.peldevio.file.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLanSelBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
