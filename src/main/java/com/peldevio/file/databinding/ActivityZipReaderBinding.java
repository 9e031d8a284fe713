/*
 * Binds a layout rooted at a ConstraintLayout to thirteen children and keeps them as final fields:
 * layouts, two images, a progress bar, four text views and a plain View. bind looks up each child
 * in a fixed order and throws a NullPointerException naming the first ID that is absent. When all
 * are found, the constructor stores them together with the cast root, and getRoot returns that
 * root.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;

public final class ActivityZipReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * contentLayout is filled from the view with ID frameLayout.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * contentImageFirst is filled from the view with ID imageView.
   */
  @NonNull
  public final ImageView contentImageFirst;

  @NonNull
  public final ImageView contentImageSecond;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final LinearLayout imageBottomLayout;

  @NonNull
  public final ConstraintLayout bottomConstraintLayout;

  @NonNull
  public final TextView objectListBodyDate;

  @NonNull
  public final TextView objectListBodyTitle;

  @NonNull
  public final TextView viewTitleText;

  @NonNull
  public final TextView viewCompressedTitle;

  /**
   * view_line is filled from the view with ID topTabView.
   */
  @NonNull
  public final View view_line;

  /**
   * Stores each argument as given. There are four ConstraintLayout, four TextView, two
   * LinearLayout and two ImageView parameters, so a swapped argument in bind would still compile
   * and put a view in the wrong field.
   */
  public ActivityZipReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout contentLayout,
      @NonNull ImageView contentImageFirst, @NonNull ImageView contentImageSecond,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout imageLayout, @NonNull LinearLayout imageBottomLayout,
      @NonNull ConstraintLayout bottomConstraintLayout, @NonNull TextView objectListBodyDate,
      @NonNull TextView objectListBodyTitle, @NonNull TextView viewTitleText,
      @NonNull TextView viewCompressedTitle, @NonNull View view_line) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.contentImageFirst = contentImageFirst;
    this.contentImageSecond = contentImageSecond;
    this.progressBar = progressBar;
    this.mainLayout = mainLayout;
    this.imageLayout = imageLayout;
    this.imageBottomLayout = imageBottomLayout;
    this.bottomConstraintLayout = bottomConstraintLayout;
    this.objectListBodyDate = objectListBodyDate;
    this.objectListBodyTitle = objectListBodyTitle;
    this.viewTitleText = viewTitleText;
    this.viewCompressedTitle = viewCompressedTitle;
    this.view_line = view_line;
  }

  @NonNull
  public static ActivityZipReaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id holds the ID just tried. The code after
    // the block relies on that to name the missing view.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView contentImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (contentImageFirst == null) {
        break missingId;
      }

      id = R.id.contentImageSecond;
      ImageView contentImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (contentImageSecond == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If it is not a ConstraintLayout, this throws
      // ClassCastException after the first five lookups succeed, and no later ID is checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.imageLayout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageBottomLayout;
      LinearLayout imageBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomConstraintLayout;
      ConstraintLayout bottomConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomConstraintLayout == null) {
        break missingId;
      }

      id = R.id.objectListBodyDate;
      TextView objectListBodyDate = ViewBindings.findChildViewById(rootView, id);
      if (objectListBodyDate == null) {
        break missingId;
      }

      id = R.id.objectListBodyTitle;
      TextView objectListBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (objectListBodyTitle == null) {
        break missingId;
      }

      id = R.id.viewTitleText;
      TextView viewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleText == null) {
        break missingId;
      }

      id = R.id.viewCompressedTitle;
      TextView viewCompressedTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCompressedTitle == null) {
        break missingId;
      }

      // Looked up under topTabView, so this layout must contain a view with that ID even though
      // the field is named view_line.
      id = R.id.topTabView;
      View view_line = ViewBindings.findChildViewById(rootView, id);
      if (view_line == null) {
        break missingId;
      }

      // mainLayout appears twice in the call, once as rootView and once as mainLayout.
      return new ActivityZipReaderBinding(mainLayout, bottomLayout, contentLayout,
          contentImageFirst, contentImageSecond, progressBar, mainLayout, imageLayout,
          imageBottomLayout, bottomConstraintLayout, objectListBodyDate, objectListBodyTitle,
          viewTitleText, viewCompressedTitle, view_line);
    }
    // Resolves the int ID left in id to its package:type/name string, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
