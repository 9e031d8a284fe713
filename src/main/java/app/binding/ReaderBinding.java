/*
 * Gives typed access to a reader layout with a ConstraintLayout root holding a TableView, a
 * ReaderTitleView, a ProgressBar, an ImageView and two container layouts. Bindings are built only
 * through bind, since no inflate method is present. bind finds the six children by id in
 * alphabetical order of id name, or throws with the first missing id's name.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldevio.cvs.widgets.tableview.TableView;
import com.peldevio.view.ReaderTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  /**
   * Holds the root itself, the same object as rootView, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TableView tableView;

  @NonNull
  public final ReaderTitleView titleView;

  /**
   * Parameters follow the order in which bind collects them, which differs from the field order.
   */
  public ReaderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerLayout,
      @NonNull LinearLayout footerLayout, @NonNull ImageView coverImage,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout contentLayout,
      @NonNull TableView tableView, @NonNull ReaderTitleView titleView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.tableView = tableView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Each found view is assigned to a typed variable, so a view with this id but of another
      // class throws ClassCastException instead of taking the missing-view path.
      id = R.id.ad_container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.iv_screen_rotation;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it is never the reported missing view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tableview;
      TableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.title_container;
      ReaderTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast again, so rootView and contentLayout receive the same ConstraintLayout.
      return new ReaderBinding((ConstraintLayout) rootView, containerLayout, footerLayout,
          coverImage, progressBar, contentLayout, tableView, titleView);
    }
    // Names the id the loop stopped on. For example, if tableview is missing, every earlier lookup
    // passed and the message names tableview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
