/*
 * Binds a loading screen's views from an existing root, which must be a ConstraintLayout; there is
 * no inflate method here. bind finds five children in order, reuses the root as contentLayout, and
 * then constructs the instance with every field set. A missing child makes bind throw a
 * NullPointerException naming that id.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View divider;

  public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull FrameLayout containerLayout, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView messageText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.containerLayout = containerLayout;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Children are checked in the order bottom_container, fragment_container, pb_loading_data,
   * tv_pdf_opr, view_divider. With both tv_pdf_opr and view_divider missing, the message names
   * tv_pdf_opr.
   */
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.pb_loading_data;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Same object as rootView. The cast runs after three lookups, so a root of another type
      // fails here with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_pdf_opr;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LoadingBinding((ConstraintLayout) rootView, buttonLayout, containerLayout,
          progressBar, contentLayout, messageText, divider);
    }
    // Reached only by breaking out of the block, with id naming the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
