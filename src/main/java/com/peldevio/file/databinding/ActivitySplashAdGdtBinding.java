/*
 * getRoot returns the public rootView field, which nothing here initializes, so it remains null
 * until a caller assigns it.
 */
package com.peldevio.file.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashAdGdtBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
