/*
 * Binds the main screen: bind finds three required children below the root, casts the root to
 * ConstraintLayout, and builds the binding, or throws naming the first id it could not find. The
 * same root object fills both rootView and contentLayout.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CustomViewPager viewPager;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull ConstraintLayout contentLayout, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.magicIndicator = magicIndicator;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator_1df;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Unchecked cast with no lookup; a root of another class fails with ClassCastException
      // rather than the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The result is cast to CustomViewPager, so a view with this id must be that class or a
      // subclass, or ClassCastException is thrown.
      id = R.id.tv_top_cancel;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding(contentLayout, linearLayout, magicIndicator, contentLayout,
          viewPager);
    }
    // Reached only by a break, with id still holding the value of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
