/*
 * Exposes a LinearLayout root through getRoot. The constructor sets nothing, and the field is
 * public and non-final, so getRoot returns whatever a caller last stored.
 */
package com.peldevio.file.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  public CommonEmptyViewBinding() {
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
