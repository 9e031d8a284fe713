/*
 * Gives typed access to a web reader layout with a ConstraintLayout root holding a WebView, a
 * ReaderTitleView, a horizontal ProgressBar, an ImageView and two container layouts. No inflate
 * method exists, so bind is the only way to build a binding. It looks up six children by id in
 * alphabetical order of id name, and builds the binding only if all are found.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldevio.view.ReaderTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Holds the root view itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ReaderTitleView titleView;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow the order in which bind finds the views, not the field order.
   */
  public WebReaderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerLayout,
      @NonNull LinearLayout toolbarLayout, @NonNull ImageView backImage,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout contentLayout,
      @NonNull ReaderTitleView titleView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebReaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_screen_rotation;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // This binding expects pb_loading_hor, while ReaderBinding looks up pb_loading, so the two
      // layouts need different progress ids.
      id = R.id.pb_loading_hor;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so this step can never be the reported missing
      // view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.title_container;
      ReaderTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast once more, so rootView and contentLayout receive the same
      // ConstraintLayout.
      return new WebReaderBinding((ConstraintLayout) rootView, containerLayout, toolbarLayout,
          backImage, progressBar, contentLayout, titleView, webView);
    }
    // Names the last id tried. For example, if web_view is absent, every earlier lookup passed and
    // the message names web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
