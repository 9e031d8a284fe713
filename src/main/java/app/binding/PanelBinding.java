/*
 * Gives typed access to a panel layout with a ConstraintLayout root, two LinearLayouts, a
 * ProgressBar, a RecyclerView and four TextViews. Both inflate overloads inflate the panel and
 * pass its root to bind. bind looks up the eight children by id, in alphabetical order of id name.
 * It builds the binding only when every child is found; otherwise it throws with the name of the
 * first missing id.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind fills this from the id content_layout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  /**
   * bind fills this from the id loading_progress, which must be a LinearLayout for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows the lookups in bind, not the field order. The four trailing TextViews
   * are easy to swap by position without a compile error.
   */
  public PanelBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout topLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView countText,
      @NonNull TextView statusText, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.countText = countText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.topLayout = topLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted. The parent then only shapes layout
    // parameters, and the return value is the panel root rather than the parent.
    View root = inflater.inflate(R.layout.panel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The one-argument overload passes
      // null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is updated before each search, so after a break it names the missing view. Because of the
    // fixed order, content_layout is checked first and tv_title last.
    missingId: {
      id = R.id.content_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException
      // here, not the missing-view error.
      return new PanelBinding((ConstraintLayout) rootView, bottomLayout, topLayout, progressBar,
          recyclerView, countText, statusText, subtitleText, titleText);
    }
    // Turns the failing id into its resource name. For example, if pb_loading is missing, the
    // first two lookups passed and the message names pb_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
