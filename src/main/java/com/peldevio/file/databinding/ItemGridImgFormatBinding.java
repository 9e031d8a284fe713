/*
 * Exposes a ConstraintLayout through getRoot; rootView is never assigned here, so it is null until
 * a caller sets it.
 */
package com.peldevio.file.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemGridImgFormatBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
