/*
 * Collects the root ConstraintLayout of the fragment_main_setting layout and eleven required views
 * inside it into one object of final references. inflate builds the tree from the layout resource
 * and passes its root to bind, and bind can also be called directly on a tree inflated elsewhere.
 * bind looks the views up by ID in a fixed order and stops at the first one that is absent, so an
 * instance it returns has every field set.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * getRoot exposes the root through the ViewBinding interface, so code that holds only that
 * interface can still reach the view tree.
 */
public final class FragmentMainSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final MaterialRippleLayout rippleFirst;

  @NonNull
  public final MaterialRippleLayout rippleSecond;

  @NonNull
  public final MaterialRippleLayout rippleThird;

  @NonNull
  public final MaterialRippleLayout rippleFourth;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialRippleLayout rippleFifth;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final MaterialRippleLayout rippleSixth;

  /**
   * Assigns the arguments without checking them; bind does the existence checks before it calls
   * this.
   */
  public FragmentMainSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull MaterialRippleLayout rippleFirst,
      @NonNull MaterialRippleLayout rippleSecond, @NonNull MaterialRippleLayout rippleThird,
      @NonNull MaterialRippleLayout rippleFourth, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialRippleLayout rippleFifth, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView valueText,
      @NonNull MaterialRippleLayout rippleSixth) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.rippleFirst = rippleFirst;
    this.rippleSecond = rippleSecond;
    this.rippleThird = rippleThird;
    this.rippleFourth = rippleFourth;
    this.contentLayout = contentLayout;
    this.rippleFifth = rippleFifth;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.rippleSixth = rippleSixth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater derive the root's layout parameters, while false stops it
    // attaching the root, so the call returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_main_setting, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the remaining lookups and
    // the constructor, and reaches the exception below with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when none of them has the ID.
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.ripple_first;
      MaterialRippleLayout rippleFirst = ViewBindings.findChildViewById(rootView, id);
      if (rippleFirst == null) {
        break missingId;
      }

      id = R.id.ripple_second;
      MaterialRippleLayout rippleSecond = ViewBindings.findChildViewById(rootView, id);
      if (rippleSecond == null) {
        break missingId;
      }

      id = R.id.rb_2;
      MaterialRippleLayout rippleThird = ViewBindings.findChildViewById(rootView, id);
      if (rippleThird == null) {
        break missingId;
      }

      id = R.id.seek_bar_px;
      MaterialRippleLayout rippleFourth = ViewBindings.findChildViewById(rootView, id);
      if (rippleFourth == null) {
        break missingId;
      }

      id = R.id.mask_layout_340;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ripple_fifth;
      MaterialRippleLayout rippleFifth = ViewBindings.findChildViewById(rootView, id);
      if (rippleFifth == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_search_scope;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      MaterialRippleLayout rippleSixth = ViewBindings.findChildViewById(rootView, id);
      if (rippleSixth == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups pass; a root that is not a ConstraintLayout
      // then fails with ClassCastException rather than the missing-view error.
      return new FragmentMainSettingBinding((ConstraintLayout) rootView, linearContainer,
          rippleFirst, rippleSecond, rippleThird, rippleFourth, contentLayout, rippleFifth,
          subtitleText, titleText, valueText, rippleSixth);
    }
    // Example: with ripple_second absent, bottom_layout and ripple_first are found, the third
    // check breaks with id equal to R.id.ripple_second, and the message ends with that ID's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
