/*
 * Binds six named children of an inflated preview screen, whose root must be a ConstraintLayout,
 * into final fields. bind resolves each id in order and passes the views, together with the root,
 * to the constructor. The root fills both rootView and contentLayout. The first child that is not
 * found aborts bind with a NullPointerException naming its resource.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarSecondary;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  public ImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarSecondary,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout overlayLayout,
      @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.progressBarSecondary = progressBarSecondary;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is iv_back, pb_loading_data, pb_loading_hor, title_container, tv_title,
   * webview. For example, if webview is absent, the five earlier lookups still run, and only then
   * does the message name webview.
   */
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pb_loading_data;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pb_loading_hor;
      ProgressBar progressBarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSecondary == null) {
        break missingId;
      }

      // contentLayout is the root cast again, so it is the same object as rootView. A root of
      // another type throws ClassCastException here, after the first three lookups succeed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.title_container;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webview;
      // The result is cast to WebView on assignment, so a different view type under webview fails
      // with ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ImagePreviewBinding((ConstraintLayout) rootView, imageView, progressBar,
          progressBarSecondary, contentLayout, overlayLayout, titleText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
