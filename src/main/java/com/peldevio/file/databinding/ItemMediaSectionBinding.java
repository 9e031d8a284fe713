/*
 * Exposes a FrameLayout through getRoot; rootView is never assigned here, so it is null until a
 * caller sets it.
 */
package com.peldevio.file.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMediaSectionBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
