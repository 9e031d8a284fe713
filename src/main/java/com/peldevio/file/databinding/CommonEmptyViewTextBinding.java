/*
 * Has the same shape as the LinearLayout variant, but for a ConstraintLayout root. The constructor
 * sets nothing, so getRoot returns the value a caller stores in the public rootView field.
 */
package com.peldevio.file.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CommonEmptyViewTextBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  public CommonEmptyViewTextBinding() {
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
