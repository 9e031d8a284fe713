/*
 * Exposes a LinearLayout through ViewBinding; getRoot hands back whatever is stored in the public,
 * assignable rootView field.
 */
package com.peldevio.file.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupSketchEraserBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
