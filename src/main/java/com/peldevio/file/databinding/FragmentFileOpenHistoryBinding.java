/*
 * Wraps an already inflated layout whose root is a MaskRelativeLayout and keeps typed references
 * to seven children: two AppCompatImageViews, a SwipeRefreshLayout, a RecyclerView, a
 * ConstraintLayout and two TextViews. bind looks them up by ID in declaration order and passes
 * them, together with the cast root, to the constructor. There is no inflate method here, so the
 * view must be inflated before bind is called.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;
import com.peldevio.view.MaskRelativeLayout;

public final class FragmentFileOpenHistoryBinding implements ViewBinding {
  @NonNull
  public final MaskRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivFolderArrows;

  @NonNull
  public final AppCompatImageView ivSortArrows;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Here tab1 is a ConstraintLayout, while FragmentFileBinding types its tab1 as LinearLayout, so
   * code that uses the two bindings cannot treat these fields as the same type.
   */
  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final TextView tvFolderType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns references only; the root and the seven children are stored as given, with no check
   * that they belong to the same hierarchy.
   */
  public FragmentFileOpenHistoryBinding(@NonNull MaskRelativeLayout rootView,
      @NonNull AppCompatImageView ivFolderArrows, @NonNull AppCompatImageView ivSortArrows,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout tab1, @NonNull TextView tvFolderType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFolderArrows = ivFolderArrows;
    this.ivSortArrows = ivSortArrows;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.tab1 = tab1;
    this.tvFolderType = tvFolderType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaskRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The first absent ID ends the search. For example, if tv_folder_type is missing, tv_title is
   * never looked up and the exception names tv_folder_type.
   */
  @NonNull
  public static FragmentFileOpenHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_folder_arrows;
      AppCompatImageView ivFolderArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderArrows == null) {
        break missingId;
      }

      id = R.id.iv_sort_arrows;
      AppCompatImageView ivSortArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivSortArrows == null) {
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

      id = R.id.tab1;
      ConstraintLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tv_folder_type;
      TextView tvFolderType = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after every child lookup has passed; a root of another type
      // fails with ClassCastException.
      return new FragmentFileOpenHistoryBinding((MaskRelativeLayout) rootView, ivFolderArrows,
          ivSortArrows, swipeRefresh, recyclerView, tab1, tvFolderType, tvTitle);
    }
    // Reached only through a break, so id is the failed lookup and the message is "Missing
    // required view with ID: " followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
