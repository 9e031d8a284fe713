/*
 * Wraps a reader screen's view tree in typed references. The static bind looks up each child of a
 * ConstraintLayout root by id, in order, and the constructor stores the results so they can be
 * used without further lookups. Binding succeeds only as a whole: the first view that cannot be
 * found stops it with an exception naming that id.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.ReaderTitleView;
import com.peldevio.view.download.DownloadProgressView;

public final class ActivityHtmlReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DownloadProgressView downloadProgressView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, because bind fills it from the cast root instead of from a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ReaderTitleView readerTitleView;

  @NonNull
  public final WebView webView;

  public ActivityHtmlReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull DownloadProgressView downloadProgressView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout constraintLayout, @NonNull ReaderTitleView readerTitleView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.downloadProgressView = downloadProgressView;
    this.progressBar = progressBar;
    this.constraintLayout = constraintLayout;
    this.readerTitleView = readerTitleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Four lookups run before the root is cast, so a root of the wrong class throws
   * ClassCastException only after ad_container, iv_unzip, download_progress_view and progress_bar
   * are all found.
   */
  @NonNull
  public static ActivityHtmlReaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_unzip;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.download_progress_view;
      // The result is cast to the declared field type on assignment, so a view with this id but of
      // a different class throws ClassCastException rather than being treated as missing.
      DownloadProgressView downloadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // id is not reassigned here, so it still names progress_bar, and this step cannot appear in
      // the missing-view message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.mask_layout_340;
      ReaderTitleView readerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (readerTitleView == null) {
        break missingId;
      }

      id = R.id.tv_total;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityHtmlReaderBinding((ConstraintLayout) rootView, frameLayout, imageView,
          downloadProgressView, progressBar, constraintLayout, readerTitleView, webView);
    }
    // Runs only after a break; getResourceName turns the numeric id into a package:type/entry
    // name, which ends in id/tv_total when the last lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
