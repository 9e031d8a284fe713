/*
 * Wraps an inflated layout whose root is a ConstraintLayout, finding each required child by
 * resource ID in bind and keeping them as final fields. bind checks the children one at a time.
 * The first one it cannot find ends the search with a NullPointerException that names that ID. On
 * success the constructor only stores the views, and getRoot returns the root.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;

public final class ActivityToPdfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final LinearLayout topTabLayout;

  @NonNull
  public final TextView topTabText;

  @NonNull
  public final View topTabView;

  public ActivityToPdfBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout titleLayout,
      @NonNull LinearLayout topTabLayout, @NonNull TextView topTabText,
      @NonNull View topTabView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
    this.topTabLayout = topTabLayout;
    this.topTabText = topTabText;
    this.topTabView = topTabView;
  }

  @NonNull
  public static ActivityToPdfBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID just tried,
    // so the code after the block can name the missing view.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The progressBar field is filled from the view with ID loadingProgressBar.
      id = R.id.loadingProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // titleLayout is the root itself, cast rather than looked up, so it and rootView end up as
      // the same object. A root of any other type throws ClassCastException here, after
      // frameLayout and the progress bar have been found.
      ConstraintLayout titleLayout = (ConstraintLayout) rootView;

      id = R.id.topTabLayout;
      LinearLayout topTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTabLayout == null) {
        break missingId;
      }

      id = R.id.topTabText;
      TextView topTabText = ViewBindings.findChildViewById(rootView, id);
      if (topTabText == null) {
        break missingId;
      }

      id = R.id.topTabView;
      View topTabView = ViewBindings.findChildViewById(rootView, id);
      if (topTabView == null) {
        break missingId;
      }

      return new ActivityToPdfBinding((ConstraintLayout) rootView, frameLayout, progressBar,
          titleLayout, topTabLayout, topTabText, topTabView);
    }
    // getResourceName turns the int ID still held in id into its full resource name, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
