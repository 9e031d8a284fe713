/*
 * Wraps one ConstraintLayoutWrapper for getRoot; no member here sets rootView, so it stays null
 * until a caller assigns it.
 */
package com.peldevio.file.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.peldevio.view.ConstraintLayoutWrapper;

public final class ItemLanSelBinding implements ViewBinding {
  @NonNull
  public ConstraintLayoutWrapper rootView;

  @Override
  @NonNull
  public ConstraintLayoutWrapper getRoot() {
    return rootView;
  }
}
