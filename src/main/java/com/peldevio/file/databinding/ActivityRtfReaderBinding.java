/*
 * Binds six views of one inflated layout rooted at a ConstraintLayout. bind looks up four child
 * IDs in order, casting the root between the second and third lookup. On the first null result, it
 * throws a NullPointerException that names that ID. Otherwise the constructor stores everything,
 * with the root held as both rootView and contentLayout, and getRoot returns it.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.ReaderTitleView;

public final class ActivityRtfReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ReaderTitleView titleView;

  @NonNull
  public final WebView webView;

  public ActivityRtfReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ProgressBar loadingProgress,
      @NonNull ConstraintLayout contentLayout, @NonNull ReaderTitleView titleView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.loadingProgress = loadingProgress;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtfReaderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a missing view can be reported by name.
    int id;
    // Any break below skips the return and reaches the error report, so each call names at most
    // one missing ID.
    missingId: {
      id = R.id.iv_unzip;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.player_view;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // Reached only after iv_unzip and player_view are found; a root of another class then throws
      // ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.mask_layout_340;
      ReaderTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      // A view under this ID that is not a WebView fails the implicit generic cast with
      // ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityRtfReaderBinding(contentLayout, backImage, loadingProgress,
          contentLayout, titleView, webView);
    }
    // id holds the ID that failed: if the WebView is absent, for instance, the message names
    // R.id.tv_top_up by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
