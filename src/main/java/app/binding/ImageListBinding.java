/*
 * Wraps an already-inflated list screen whose root is a ConstraintLayout, exposing a back image, a
 * RecyclerView, a title container and a title TextView. Bindings can only be made through bind,
 * since no inflate method exists here.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the root view itself, the same object as rootView, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order matches the order bind produces its values in, which differs from the field
   * order.
   */
  public ImageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumbnailImage, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout emptyLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it can never be the reported missing
      // view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast again here, so the constructor receives the same ConstraintLayout for
      // both rootView and contentLayout.
      return new ImageListBinding((ConstraintLayout) rootView, thumbnailImage, contentLayout,
          recyclerView, emptyLayout, titleText);
    }
    // Reports the id the loop stopped on. For example, if rv_list is absent, iv_back was found and
    // the message names rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
