/*
 * Exposes a MaterialRippleLayout through getRoot; rootView is never assigned here, so it is null
 * until a caller sets it.
 */
package com.peldevio.file.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

public final class ItemFileRecordsBinding implements ViewBinding {
  @NonNull
  public MaterialRippleLayout rootView;

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }
}
