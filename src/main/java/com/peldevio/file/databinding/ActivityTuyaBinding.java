/*
 * Binds a layout whose root is a LinearLayout and requires only one child, a FrameLayout with ID
 * frameContainer. If that child is absent, it throws a NullPointerException that names the ID.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;

public final class ActivityTuyaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout titleLayout;

  public ActivityTuyaBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityTuyaBinding bind(@NonNull View rootView) {
    // The ID is kept in a local so the error branch can turn it into a resource name.
    int id = R.id.frameContainer;
    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
    if (frameLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast once and passed as both rootView and titleLayout, so the two fields refer
    // to the same view. A root that is not a LinearLayout throws ClassCastException.
    LinearLayout titleLayout = (LinearLayout) rootView;

    return new ActivityTuyaBinding(titleLayout, frameLayout, titleLayout);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
