/*
 * Holds typed references to the twenty views of one inflated layout and builds them from that
 * layout's root. bind looks up eighteen child IDs in a fixed order and casts the root itself to
 * ConstraintLayout. At the first lookup that returns null, it turns that ID into a
 * NullPointerException message. When every lookup succeeds, the constructor only stores the views,
 * with the root kept in both rootView and contentLayout, and getRoot returns it so the caller can
 * attach the layout.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityPdfSplitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView pageList;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView pageCountText;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout splitPanel;

  @NonNull
  public final TextView submitText;

  public ActivityPdfSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull CheckBox selectCheckBox,
      @NonNull ImageView thumbnailImage, @NonNull PhotoView photoView,
      @NonNull ProgressBar loadingProgress, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView pageList, @NonNull LinearLayout bottomBar,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView hintText,
      @NonNull TextView pageCountText, @NonNull TextView rangeText, @NonNull TextView statusText,
      @NonNull TextView titleText, @NonNull TextView endText, @NonNull TextView startText,
      @NonNull View dividerView, @NonNull ConstraintLayout splitPanel,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.selectCheckBox = selectCheckBox;
    this.thumbnailImage = thumbnailImage;
    this.photoView = photoView;
    this.loadingProgress = loadingProgress;
    this.contentLayout = contentLayout;
    this.pageList = pageList;
    this.bottomBar = bottomBar;
    this.headerLayout = headerLayout;
    this.hintText = hintText;
    this.pageCountText = pageCountText;
    this.rangeText = rangeText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.endText = endText;
    this.startText = startText;
    this.dividerView = dividerView;
    this.splitPanel = splitPanel;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root that ViewBinding requires, which is the same object as
    // contentLayout.
    return rootView;
  }

  /**
   * Requires that rootView be a ConstraintLayout holding a view for each of the eighteen IDs, each
   * assignable to its local's type; otherwise it throws instead of returning a partly filled
   * binding.
   */
  @NonNull
  public static ActivityPdfSplitBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and lands on
    // the error report after it, so only the first absent ID in this order is ever reported.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById is generic, so a view that exists under this ID but has another class
      // fails the implicit cast here with ClassCastException rather than the missing-view message.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.cell_data;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.player_view;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root is cast only after five lookups have passed: a FrameLayout root that holds all
      // five views throws ClassCastException here, whereas a root lacking bottom_layout reports
      // that ID first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_others;
      RecyclerView pageList = ViewBindings.findChildViewById(rootView, id);
      if (pageList == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fourth_constraint_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView pageCountText = ViewBindings.findChildViewById(rootView, id);
      if (pageCountText == null) {
        break missingId;
      }

      id = R.id.tv_h_px;
      TextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.tv_scanning_progress;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      // Typed as plain View, so any view class under this ID is accepted and only its absence can
      // fail the bind.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tv_tip_content2;
      ConstraintLayout splitPanel = ViewBindings.findChildViewById(rootView, id);
      if (splitPanel == null) {
        break missingId;
      }

      id = R.id.tv_title_select;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // The cast root goes in as both the first and the seventh argument, filling rootView and
      // contentLayout.
      return new ActivityPdfSplitBinding(contentLayout, containerLayout, selectCheckBox,
          thumbnailImage, photoView, loadingProgress, contentLayout, pageList, bottomBar,
          headerLayout, hintText, pageCountText, rangeText, statusText, titleText, endText,
          startText, dividerView, splitPanel, submitText);
    }
    // Reached only through a break, so id still holds the failed lookup: if bottom_bar is absent,
    // id is R.id.bottom_bar and its full resource name goes into the message. The local may share
    // the label's name because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time makes a layout that lacks one of these views fail at once, instead of
    // later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
