/*
 * Wraps an already inflated layout whose root is a MaskRelativeLayout, holding typed references to
 * fifteen child views found by ID. Callers get an instance through bind, which looks each child up
 * once and hands all of them to the constructor; after that the fields give direct access with no
 * further searches. The class has no inflate method, so the layout must be inflated before bind is
 * called, and getRoot returns the same root that was passed to bind.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.base.list.RvEmptyView;
import com.peldevio.file.R;
import com.peldevio.view.MaskRelativeLayout;

public final class FragmentFileBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy: the view passed to bind, cast to MaskRelativeLayout, and the
   * value getRoot returns.
   */
  @NonNull
  public final MaskRelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RvEmptyView emptyView;

  @NonNull
  public final ImageView ivFolderArrows;

  @NonNull
  public final ImageView ivFolderSearch;

  @NonNull
  public final ImageView ivSwitchTab;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivSortArrows;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutSearchOpt;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final ConstraintLayout searchContent;

  @NonNull
  public final ConstraintLayout searchContent2;

  @NonNull
  public final TextView tvTitle;

  public FragmentFileBinding(@NonNull MaskRelativeLayout rootView, @NonNull EditText editText,
      @NonNull RvEmptyView emptyView, @NonNull ImageView ivFolderArrows,
      @NonNull ImageView ivFolderSearch, @NonNull ImageView ivSwitchTab, @NonNull ImageView ivHome,
      @NonNull ImageView ivSortArrows, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout layoutSearchOpt, @NonNull LinearLayout tab1,
      @NonNull ConstraintLayout searchContent, @NonNull ConstraintLayout searchContent2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.emptyView = emptyView;
    this.ivFolderArrows = ivFolderArrows;
    this.ivFolderSearch = ivFolderSearch;
    this.ivSwitchTab = ivSwitchTab;
    this.ivHome = ivHome;
    this.ivSortArrows = ivSortArrows;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.layoutSearchOpt = layoutSearchOpt;
    this.tab1 = tab1;
    this.searchContent = searchContent;
    this.searchContent2 = searchContent2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaskRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child in a fixed order and fails on the first one that is absent, so
   * the lookups after it are never attempted.
   */
  @NonNull
  public static FragmentFileBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names exactly the view that was not found.
    int id;
    // Labeled block: any break jumps past the return to the error path, while completing every
    // lookup reaches the return inside the block.
    missingId: {
      id = R.id.editText;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant carries the ID.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RvEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_folder_arrows;
      ImageView ivFolderArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderArrows == null) {
        break missingId;
      }

      id = R.id.iv_folder_search;
      ImageView ivFolderSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderSearch == null) {
        break missingId;
      }

      id = R.id.iv_switch_tab;
      ImageView ivSwitchTab = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchTab == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_sort_arrows;
      ImageView ivSortArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivSortArrows == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_search_opt;
      LinearLayout layoutSearchOpt = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchOpt == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.search_content;
      ConstraintLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_content2;
      ConstraintLayout searchContent2 = ViewBindings.findChildViewById(rootView, id);
      if (searchContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all fifteen lookups succeed, so a root that is not a
      // MaskRelativeLayout throws ClassCastException here instead of the missing-view error.
      return new FragmentFileBinding((MaskRelativeLayout) rootView, editText, emptyView,
          ivFolderArrows, ivFolderSearch, ivSwitchTab, ivHome, ivSortArrows, progressBar,
          swipeRefresh, recyclerView, layoutSearchOpt, tab1, searchContent,
          searchContent2, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, if
    // the title view is absent the name ends in id/tv_title, so the message points at the layout
    // entry instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException; no binding with a null field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
