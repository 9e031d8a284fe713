/*
 * Binds a markdown reader screen: bind looks up five required children below the root in a fixed
 * order, casts the root to ConstraintLayout, and stores them all through the constructor. The
 * first absent id ends bind with a NullPointerException that names it, and none of the later ids
 * are searched. rootView and contentLayout end up as the same object, which getRoot returns.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.tiagohm.markdownview.MarkdownView;

import com.peldevio.view.ReaderTitleView;
import com.peldevio.view.download.DownloadProgressView;

public final class ActivityMdReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MarkdownView markdownView;

  @NonNull
  public final DownloadProgressView downloadProgressView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ReaderTitleView titleView;

  /**
   * Stores references only; non-null is declared by the annotations but not checked here.
   */
  public ActivityMdReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull MarkdownView markdownView, @NonNull DownloadProgressView downloadProgressView,
      @NonNull ConstraintLayout contentLayout, @NonNull ReaderTitleView titleView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.markdownView = markdownView;
    this.downloadProgressView = downloadProgressView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityMdReaderBinding bind(@NonNull View rootView) {
    // Set before each search so that a break leaves it naming the view that was absent.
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

      // The declared type is MarkdownView, so the view with this id must be that class or a
      // subclass; any other class throws ClassCastException instead of being reported as missing.
      id = R.id.markdown_view;
      MarkdownView markdownView = ViewBindings.findChildViewById(rootView, id);
      if (markdownView == null) {
        break missingId;
      }

      id = R.id.download_progress_view;
      DownloadProgressView downloadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressView == null) {
        break missingId;
      }

      // Cast without a check; a root of another class throws ClassCastException before titleView
      // is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Read as ReaderTitleView here, while ActivityImgSelectBinding reads the same id as
      // ConstraintLayout, so each binding depends on the class that its own layout uses for this
      // id.
      id = R.id.mask_layout_340;
      ReaderTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityMdReaderBinding(contentLayout, frameLayout, imageView, markdownView,
          downloadProgressView, contentLayout, titleView);
    }
    // If markdown_view were the first absent id, id would still hold R.id.markdown_view and the
    // message would end with its package:id/markdown_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
