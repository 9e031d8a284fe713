/*
 * Gives typed, non-null access to the ten views of the scan-and-save layout. Unlike the analyze
 * binding it has no inflate; the caller inflates the layout itself and passes the root to bind.
 * bind checks each required id in a fixed order and throws on the first one that is missing, so a
 * half-filled binding is never returned.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;

/**
 * Binds the scan-and-save screen (layout scan_save): title bar, image list, bottom bar with its
 * three actions, and the loading spinner.
 */
public final class ScanSaveBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it for setContentView or
   * attaching.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView btnRename;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView btnSavePdf;

  @NonNull
  public final TextView btnSaveImg;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Stores the views without checking them; bind has already confirmed every one is non-null.
   */
  public ScanSaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView tvTitle, @NonNull ImageView btnRename, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout bottomBar, @NonNull TextView btnSavePdf, @NonNull TextView btnSaveImg,
      @NonNull TextView btnShare, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.btnRename = btnRename;
    this.recyclerView = recyclerView;
    this.bottomBar = bottomBar;
    this.btnSavePdf = btnSavePdf;
    this.btnSaveImg = btnSaveImg;
    this.btnShare = btnShare;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The rootView must come from the scan_save layout. Each of the nine children is looked up in
   * the order of the fields, and the first null result stops the search.
   */
  @NonNull
  public static ScanSaveBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the failure message can name exactly which view was
    // missing.
    int id;
    // A break anywhere in this block skips the return and falls to the throw after it.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.btn_rename;
      ImageView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      id = R.id.btn_save_pdf;
      TextView btnSavePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePdf == null) {
        break missingId;
      }
      id = R.id.btn_save_img;
      TextView btnSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveImg == null) {
        break missingId;
      }
      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ScanSaveBinding((LinearLayout) rootView, btnBack, tvTitle, btnRename,
          recyclerView, bottomBar, btnSavePdf, btnSaveImg, btnShare, loadingView);
    }
    // Reports the missing view by its resource name rather than the bare integer id, which makes
    // the broken layout easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
