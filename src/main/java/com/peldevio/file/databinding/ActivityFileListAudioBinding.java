/*
 * Gives typed access to the views of a list screen whose root is a ConstraintLayout, so callers
 * read final fields instead of looking views up by id. The static bind method searches for six
 * children in a fixed order, among them a SwipeRefreshLayout and a RecyclerView, and throws on the
 * first one it cannot find. When all are present, it passes them with the root to the constructor,
 * and getRoot returns that root.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;

public final class ActivityFileListAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Filled from the view with id share_image.
   */
  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the root itself, as cast in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with id toolbarLayout, not from one named after this field.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView titleText;

  public ActivityFileListAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView secondaryImage,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.secondaryImage = secondaryImage;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListAudioBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and leaves id set to the resource id whose
    // lookup came back null.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Cast instead of looked up: if the root is not a ConstraintLayout this throws
      // ClassCastException, but only once back_image, share_image and refreshLayout have all been
      // found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityFileListAudioBinding((ConstraintLayout) rootView, backImage,
          secondaryImage, refreshLayout, contentLayout, recyclerView, footerLayout, titleText);
    }
    // For example, a layout lacking only recyclerView ends up here with id equal to
    // R.id.recyclerView, and that id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
