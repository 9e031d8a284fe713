/*
 * Exposes a ConstraintLayout via ViewBinding; getRoot returns the view last stored in the public,
 * non-final rootView field.
 */
package com.peldevio.file.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
