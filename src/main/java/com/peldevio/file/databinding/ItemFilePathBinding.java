/*
 * Wraps one LinearLayout for getRoot; no member here sets rootView, so it stays null until
 * assigned.
 */
package com.peldevio.file.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFilePathBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
