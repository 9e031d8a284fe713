/*
 * Holds a settable ConstraintLayout root and returns it from getRoot, without finding any child
 * views.
 */
package com.peldevio.file.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AnalysisCardEmptyBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
