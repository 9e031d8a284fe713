/*
 * Holds typed references to every view the clear-file list screen needs, from the top and bottom
 * frames through the progress views and the list to six text views. bind resolves them from an
 * inflated root in a fixed order, stops at the first missing id and throws NullPointerException
 * naming it; only when all are found does it call the constructor. The constructor and bind's
 * final call must list the arguments in the same positional order.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;
import com.peldevio.view.CleanProgressView;
import com.peldevio.view.MaskConstraintLayout;
import com.peldevio.view.scan.ScanningView;

public final class ActivityClearFileListBinding implements ViewBinding {
  /**
   * All fields are final and assigned once in the constructor; nothing in this class replaces a
   * view after binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutTop;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaskConstraintLayout maskLayout;

  @NonNull
  public final FrameLayout frameLayoutBottom;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CleanProgressView cleanProgressView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScanningView scanningView;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Parameter order is the contract with bind's final call; five ConstraintLayout, two FrameLayout
   * and six TextView parameters share types, so swapping two of them still compiles but binds the
   * wrong view.
   */
  public ActivityClearFileListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutTop, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout linearLayout, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout bottomLayout, @NonNull MaskConstraintLayout maskLayout,
      @NonNull FrameLayout frameLayoutBottom, @NonNull ImageView imageView,
      @NonNull CleanProgressView cleanProgressView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView recyclerView,
      @NonNull ScanningView scanningView, @NonNull ConstraintLayout statusLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.frameLayoutTop = frameLayoutTop;
    this.contentLayout = contentLayout;
    this.linearLayout = linearLayout;
    this.checkBox = checkBox;
    this.bottomLayout = bottomLayout;
    this.maskLayout = maskLayout;
    this.frameLayoutBottom = frameLayoutBottom;
    this.imageView = imageView;
    this.cleanProgressView = cleanProgressView;
    this.progressBar = progressBar;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.scanningView = scanningView;
    this.statusLayout = statusLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearFileListBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break on any null lookup skips the constructor call and lands on the throw
    // below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.frameLayoutTop;
      // Lookups run in this sequence, starting with frameLayoutTop, so when several views are
      // absent the error names the first one checked.
      FrameLayout frameLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTop == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // The assignment is a typed cast: if this id belongs to a view that is not a CheckBox, it
      // throws ClassCastException instead of the missing-id error.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.maskLayout;
      // MaskConstraintLayout, CleanProgressView and ScanningView are custom classes, so the layout
      // must use those types, or subclasses, under these ids for the casts to succeed.
      MaskConstraintLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.frameLayoutBottom;
      FrameLayout frameLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBottom == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.cleanProgressView;
      CleanProgressView cleanProgressView = ViewBindings.findChildViewById(rootView, id);
      if (cleanProgressView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scanningView;
      ScanningView scanningView = ViewBindings.findChildViewById(rootView, id);
      if (scanningView == null) {
        break missingId;
      }

      id = R.id.titleView;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      // textView1 to textView5 each use the id of the same name, so renaming one of those ids in
      // the layout must be mirrored here.
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The arguments follow the constructor's positional order exactly, and the root is passed
      // with the same ConstraintLayout cast as the field type.
      return new ActivityClearFileListBinding((ConstraintLayout) rootView, frameLayoutTop,
          contentLayout, linearLayout, checkBox, bottomLayout, maskLayout, frameLayoutBottom,
          imageView, cleanProgressView, progressBar, headerLayout, recyclerView, scanningView,
          statusLayout, textView1, textView2, textView3, textView4, textView5, textView6);
    }
    // Reached only through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than a value returned, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
