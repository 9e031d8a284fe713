package com.peldevio.file.databinding;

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

/**
 * Holds the views of the move/copy dialog: a file list, a loading indicator, a title, a parent
 * name and a confirm area. tvConfirm is a ConstraintLayout, not a TextView.
 */
public final class DialogFileMoveCopyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final ConstraintLayout tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvPositive;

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
    // Inflated detached so a parent only supplies layout params. The addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558496, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileMoveCopyBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first absent view. Views
    // after that one are not checked.
    missingId: {
      id = 2131362137;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362192;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = 2131362384;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // bind only finds the RecyclerView. It sets no adapter or layout manager.
      id = 2131362464;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      id = 2131362624;
      ConstraintLayout tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = 2131362675;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = 2131362683;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      id = 2131362732;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = 2131362785;
      TextView tvReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvReverse == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a ConstraintLayout throws ClassCastException
      // after every child was found.
      return new DialogFileMoveCopyBinding((ConstraintLayout) rootView, content, ivIcon, pbLoading,
          rvFileList, tvConfirm, tvDialogTitle, tvParentName, tvPositive, tvReverse);
    }
    // The reported name comes from getResourceName, in "package:type/name" form. An id unknown to
    // the resources throws Resources.NotFoundException there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
