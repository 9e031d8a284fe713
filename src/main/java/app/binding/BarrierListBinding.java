/*
 * Holds typed references to the views of one screen, found by id under an already-inflated root.
 * bind looks up each required child in a fixed order and casts it to its widget type. When every
 * lookup succeeds, it builds an instance whose final fields never change. If any lookup returns
 * null, bind stops at that id and throws with the id's resource name. There is no inflate method,
 * so callers must pass a view tree whose root is a ConstraintLayout.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BarrierListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.bottom_container.
   */
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Bound from R.id.info_barrier.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView: bind passes the cast root for both parameters, so this is not a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from R.id.rv_list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.title_layout.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * Bound from R.id.tv_back_to_home; subtitleView, timeView, statusView and actionView come from
   * tv_connect_info, tv_info, tv_tip and tv_title in that order.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView actionView;

  public BarrierListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull Barrier barrier, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout emptyLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView timeView,
      @NonNull TextView statusView, @NonNull TextView actionView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.barrier = barrier;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.statusView = statusView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step stores the id before its lookup, so a break out of the labeled block carries the
   * failing id to the error path. For example, if pb_loading is absent, the three earlier lookups
   * pass, id becomes R.id.pb_loading, the rest are skipped and the message names that resource.
   * Only the first missing id is reported, even when several are absent. A child of the wrong
   * class throws ClassCastException at its cast instead.
   */
  @NonNull
  public static BarrierListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.info_barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root doubles as contentLayout. This cast runs midway through the lookups, so a root of
      // another type throws ClassCastException before rv_list is looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.tv_back_to_home;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_connect_info;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView actionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and contentLayout slots.
      return new BarrierListBinding(rootLayout, headerLayout, barrier, imageView, progressBar,
          rootLayout, recyclerView, emptyLayout, titleView, subtitleView, timeView, statusView,
          actionView);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
