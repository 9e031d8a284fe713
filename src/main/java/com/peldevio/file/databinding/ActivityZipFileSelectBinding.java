/*
 * Binds a layout rooted at a ConstraintLayout to nine children, including a MagicIndicator tab
 * strip and a CustomViewPager, and exposes them as final fields. bind searches for each child in
 * turn and throws a NullPointerException naming the first ID it cannot find. Otherwise it passes
 * the found views and the cast root to the constructor, which stores them, and getRoot returns the
 * root.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;
import com.peldevio.view.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityZipFileSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MagicIndicator tabIndicator;

  /**
   * Filled from the view with ID loadingProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final LinearLayout topTabLayout;

  @NonNull
  public final TextView viewTitleText;

  @NonNull
  public final TextView titleText2;

  /**
   * titleView is filled from the view with ID topTabView.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Stores each argument unchanged. Two ConstraintLayout and two TextView parameters share types,
   * so bind's argument order is what keeps the fields correct.
   */
  public ActivityZipFileSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull MagicIndicator tabIndicator,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull LinearLayout topTabLayout,
      @NonNull TextView viewTitleText, @NonNull TextView titleText2, @NonNull View titleView,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tabIndicator = tabIndicator;
    this.progressBar = progressBar;
    this.mainLayout = mainLayout;
    this.titleLayout = titleLayout;
    this.topTabLayout = topTabLayout;
    this.viewTitleText = viewTitleText;
    this.titleText2 = titleText2;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityZipFileSelectBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id still holding the ID that failed,
    // which the message after the block names.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException once the first three children have been found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topTabLayout;
      LinearLayout topTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTabLayout == null) {
        break missingId;
      }

      id = R.id.viewTitleText;
      TextView viewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleText == null) {
        break missingId;
      }

      id = R.id.titleText2;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.topTabView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // mainLayout is given twice, as rootView and as mainLayout.
      return new ActivityZipFileSelectBinding(mainLayout, imageView, tabIndicator, progressBar,
          mainLayout, titleLayout, topTabLayout, viewTitleText, titleText2, titleView,
          viewPager);
    }
    // getResourceName turns the failed int ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
