/*
 * Binds the layout R.layout.dialog_file_move_copy to final fields. These are a ConstraintLayout
 * root, a FrameLayout area, an icon, a ProgressBar, a RecyclerView, a second ConstraintLayout and
 * four TextViews. inflate builds the layout without attaching it and passes its root to bind. bind
 * looks up the nine children by id in order, then returns the binding or throws with the first
 * missing id. inflate has no shorter form here, so callers always pass a parent and an attach
 * choice.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFileMoveCopyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.group_thumbnail.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Bound to R.id.rv_page. bind only finds this view; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvFileList;

  /**
   * A ConstraintLayout bound to R.id.mask_layout_340.
   */
  @NonNull
  public final ConstraintLayout tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvPositive;

  /**
   * Bound to R.id.tv_read_percent, the same id name the confirm binding uses for extraText. Each
   * lookup stays within its own root, so both layouts can carry it.
   */
  @NonNull
  public final TextView tvReverse;

  public DialogFileMoveCopyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView ivIcon, @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvFileList,
      @NonNull ConstraintLayout tvConfirm, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvParentName, @NonNull TextView tvPositive, @NonNull TextView tvReverse) {
    this.rootView = rootView;
    this.content = content;
    this.ivIcon = ivIcon;
    this.pbLoading = pbLoading;
    this.rvFileList = rvFileList;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvParentName = tvParentName;
    this.tvPositive = tvPositive;
    this.tvReverse = tvReverse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileMoveCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false returns the layout root itself. addView below
    // attaches it when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_file_move_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileMoveCopyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the absent view, and the first missing
    // view in this order is the one reported.
    missingId: {
      id = R.id.group_thumbnail;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pmn_grant_tip_layout;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_page;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      // The view under this id must be a ConstraintLayout; any other widget type there makes the
      // assignment throw ClassCastException.
      id = R.id.mask_layout_340;
      ConstraintLayout tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView tvReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvReverse == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new DialogFileMoveCopyBinding((ConstraintLayout) rootView, content, ivIcon, pbLoading,
          rvFileList, tvConfirm, tvDialogTitle, tvParentName, tvPositive, tvReverse);
    }
    // Reached only through a break; builds the exception message from the missing id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
