/*
 * Binds a splash layout whose root is a ConstraintLayout holding one required RelativeLayout.
 * inflate builds the view and calls bind. bind finds that child by id and returns a binding, or
 * throws an exception naming the missing id.
 */
package com.peldevio.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;

public final class FragmentSplashHwBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout hwLayout;

  @NonNull
  public final ConstraintLayout container;

  public FragmentSplashHwBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout hwLayout, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.hwLayout = hwLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached and is added below only on request, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash_hw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashHwBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported by its resource name.
    int id;
    // If hw_layout is absent, the break jumps past the return, and id still names hw_layout for
    // the exception message.
    missingId: {
      id = R.id.hw_layout;
      RelativeLayout hwLayout = ViewBindings.findChildViewById(rootView, id);
      if (hwLayout == null) {
        break missingId;
      }

      // container is not looked up; it is the root view itself, so container and rootView refer to
      // the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentSplashHwBinding((ConstraintLayout) rootView, hwLayout, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
