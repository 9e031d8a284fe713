/*
 * Builds typed references to the views of a ConstraintLayout screen. The static bind searches the
 * root for each child id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name. Only when all children are found does it call the constructor, which
 * stores the views as final fields. getRoot then returns the root that bind received.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.CustomViewPager;

public final class ActivityImgPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final AppCompatTextView fourthTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Assigns each argument to its field with no checks; bind is the caller that ensures none is
   * null.
   */
  public ActivityImgPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull ConstraintLayout thirdConstraintLayout,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull AppCompatTextView thirdTextView, @NonNull AppCompatTextView fourthTextView,
      @NonNull TextView textView, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.constraintLayout = constraintLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers get the concrete layout without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Five lookups run before the root is cast, so a root that is not a ConstraintLayout fails with
   * ClassCastException only if cb_select, iv_del, iv_replace, parent_item and pmn_grant_tip_layout
   * are all found.
   */
  @NonNull
  public static ActivityImgPreviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_select;
      // The assignment casts the found view to AppCompatCheckBox, so a view with this id of
      // another class throws ClassCastException instead of being reported missing.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.iv_replace;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.parent_item;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pmn_grant_tip_layout;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // id is left at pmn_grant_tip_layout, so this step can never be named in the exception.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.mask_layout_340;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.fourth_constraint_layout;
      ConstraintLayout thirdConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_del;
      // Example: if tv_del is found but tv_grant_tip_2 is absent, id holds tv_grant_tip_2 at the
      // break, and the exception names it whatever else is missing after it.
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tv_grant_tip_2;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.tv_pdf_merge;
      AppCompatTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_to_zip;
      // Last lookup: once it succeeds, control reaches the return, and the error path below is
      // skipped.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityImgPreviewBinding((ConstraintLayout) rootView, checkBox, firstImageView,
          secondImageView, linearLayout, progressBar, constraintLayout, secondLinearLayout,
          thirdConstraintLayout, firstTextView, secondTextView, thirdTextView, fourthTextView,
          textView, viewPager);
    }
    // getResourceName converts the numeric id into a package:type/entry name for the message; an
    // id without a resource entry throws Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned on failure: the method either gives back a complete object or
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
