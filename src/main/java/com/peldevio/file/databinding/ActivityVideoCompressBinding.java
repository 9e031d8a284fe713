/*
 * Binds a layout rooted at a ConstraintLayout to eleven child views, among them a VideoPlayView,
 * and exposes them as final fields. bind looks the children up in a fixed order and stops at the
 * first one not found, throwing a NullPointerException that names its resource ID. Otherwise the
 * constructor stores every view as given, and getRoot hands back the root.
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
import com.peldevio.view.video.VideoPlayView;

public final class ActivityVideoCompressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout forwardLayout;

  /**
   * rewindImage is filled from the view with ID imageView.
   */
  @NonNull
  public final ImageView rewindImage;

  @NonNull
  public final ImageView forwardImage;

  @NonNull
  public final TextView forwardTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView videoCompressDuration;

  @NonNull
  public final TextView videoCompressSize;

  @NonNull
  public final TextView videoCompressTitle;

  @NonNull
  public final VideoPlayView videoPlayView;

  /**
   * Stores each argument as given. The order must match the call in bind: several parameters share
   * a type, such as four ConstraintLayout and four TextView, so a swapped argument would still
   * compile.
   */
  public ActivityVideoCompressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull LinearLayout forwardLayout,
      @NonNull ImageView rewindImage, @NonNull ImageView forwardImage,
      @NonNull TextView forwardTitle, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView videoCompressDuration, @NonNull TextView videoCompressSize,
      @NonNull TextView videoCompressTitle, @NonNull VideoPlayView videoPlayView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.forwardLayout = forwardLayout;
    this.rewindImage = rewindImage;
    this.forwardImage = forwardImage;
    this.forwardTitle = forwardTitle;
    this.progressBar = progressBar;
    this.mainLayout = mainLayout;
    this.titleLayout = titleLayout;
    this.videoCompressDuration = videoCompressDuration;
    this.videoCompressSize = videoCompressSize;
    this.videoCompressTitle = videoCompressTitle;
    this.videoPlayView = videoPlayView;
  }

  @NonNull
  public static ActivityVideoCompressBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id still set to the missing ID,
    // which the lines after the block turn into a resource name.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.forwardLayout;
      LinearLayout forwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView rewindImage = ViewBindings.findChildViewById(rootView, id);
      if (rewindImage == null) {
        break missingId;
      }

      id = R.id.forwardImage;
      ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      id = R.id.forwardTitle;
      TextView forwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (forwardTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast instead of searched for. A root that is not a ConstraintLayout fails here
      // with ClassCastException, but only after the six earlier lookups have succeeded.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.videoCompressDuration;
      TextView videoCompressDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoCompressDuration == null) {
        break missingId;
      }

      id = R.id.videoCompressSize;
      TextView videoCompressSize = ViewBindings.findChildViewById(rootView, id);
      if (videoCompressSize == null) {
        break missingId;
      }

      // The title text comes from ID viewTitleText, not from an ID matching the field name.
      id = R.id.viewTitleText;
      TextView videoCompressTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoCompressTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      VideoPlayView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // mainLayout is passed twice, first as rootView and again as the mainLayout field.
      return new ActivityVideoCompressBinding(mainLayout, bottomLayout, forwardLayout,
          rewindImage, forwardImage, forwardTitle, progressBar, mainLayout, titleLayout,
          videoCompressDuration, videoCompressSize, videoCompressTitle, videoPlayView);
    }
    // getResourceName converts the int ID into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
