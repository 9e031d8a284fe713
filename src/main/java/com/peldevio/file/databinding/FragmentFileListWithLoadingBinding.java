/*
 * Returns from getRoot whatever MaskRelativeLayout was last stored in its public, non-final
 * rootView field; the class itself never assigns it.
 */
package com.peldevio.file.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.peldevio.view.MaskRelativeLayout;

public final class FragmentFileListWithLoadingBinding implements ViewBinding {
  @NonNull
  public MaskRelativeLayout rootView;

  @Override
  @NonNull
  public MaskRelativeLayout getRoot() {
    return rootView;
  }
}
