/*
 * Binds the layout R.layout.dialog_file_more, whose root is a DraggableContainer, to final fields.
 * These are a CheckBox, a ConstraintLayout header, an icon, a ProgressBar, two LinearLayout
 * groups, eighteen menu TextViews and one more LinearLayout. inflate builds the layout and passes
 * its root to bind. bind looks up twenty-five children by id in a fixed order, then either builds
 * the binding or throws with the name of the first id it could not find. The root also fills the
 * container field, so rootView and container refer to one object.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.DraggableContainer;

public final class DialogFileMoreBinding implements ViewBinding {
  /**
   * Same object as container; bind sets both from the root it is given.
   */
  @NonNull
  public final DraggableContainer rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  /**
   * Not looked up by id: bind casts the root itself to DraggableContainer, so no child needs to
   * match.
   */
  @NonNull
  public final DraggableContainer container;

  @NonNull
  public final ConstraintLayout dialogHeader;

  /**
   * Bound to R.id.iv_img.
   */
  @NonNull
  public final ImageView ivDialogIcon;

  /**
   * Bound to R.id.pmn_grant_tip_layout, which must resolve to a ProgressBar within this layout.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearLayout layoutMenuActions;

  @NonNull
  public final LinearLayout layoutMenuOptions;

  /**
   * tvMenuItem1 to tvMenuItem18 are bound in numeric order, following the lookups in bind, to ids
   * running from R.id.tv_crop to R.id.tv_share_app.
   */
  @NonNull
  public final TextView tvMenuItem1;

  @NonNull
  public final TextView tvMenuItem2;

  @NonNull
  public final TextView tvMenuItem3;

  @NonNull
  public final TextView tvMenuItem4;

  @NonNull
  public final TextView tvMenuItem5;

  @NonNull
  public final TextView tvMenuItem6;

  @NonNull
  public final TextView tvMenuItem7;

  @NonNull
  public final TextView tvMenuItem8;

  @NonNull
  public final TextView tvMenuItem9;

  @NonNull
  public final TextView tvMenuItem10;

  @NonNull
  public final TextView tvMenuItem11;

  @NonNull
  public final TextView tvMenuItem12;

  @NonNull
  public final TextView tvMenuItem13;

  @NonNull
  public final TextView tvMenuItem14;

  @NonNull
  public final TextView tvMenuItem15;

  @NonNull
  public final TextView tvMenuItem16;

  @NonNull
  public final TextView tvMenuItem17;

  @NonNull
  public final TextView tvMenuItem18;

  /**
   * Typed as LinearLayout and bound to R.id.tv_wm_size_value. The view with that id must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout tvSelectDone;

  public DialogFileMoreBinding(@NonNull DraggableContainer rootView, @NonNull CheckBox cbSelectAll,
      @NonNull DraggableContainer container, @NonNull ConstraintLayout dialogHeader,
      @NonNull ImageView ivDialogIcon, @NonNull ProgressBar pbLoading,
      @NonNull LinearLayout layoutMenuActions, @NonNull LinearLayout layoutMenuOptions,
      @NonNull TextView tvMenuItem1, @NonNull TextView tvMenuItem2, @NonNull TextView tvMenuItem3,
      @NonNull TextView tvMenuItem4, @NonNull TextView tvMenuItem5, @NonNull TextView tvMenuItem6,
      @NonNull TextView tvMenuItem7, @NonNull TextView tvMenuItem8, @NonNull TextView tvMenuItem9,
      @NonNull TextView tvMenuItem10, @NonNull TextView tvMenuItem11,
      @NonNull TextView tvMenuItem12, @NonNull TextView tvMenuItem13,
      @NonNull TextView tvMenuItem14, @NonNull TextView tvMenuItem15,
      @NonNull TextView tvMenuItem16, @NonNull TextView tvMenuItem17,
      @NonNull TextView tvMenuItem18, @NonNull LinearLayout tvSelectDone) {
    // The constructor stores references only and does no lookup or null check. bind is the path
    // that confirms every view exists before calling it.
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.container = container;
    this.dialogHeader = dialogHeader;
    this.ivDialogIcon = ivDialogIcon;
    this.pbLoading = pbLoading;
    this.layoutMenuActions = layoutMenuActions;
    this.layoutMenuOptions = layoutMenuOptions;
    this.tvMenuItem1 = tvMenuItem1;
    this.tvMenuItem2 = tvMenuItem2;
    this.tvMenuItem3 = tvMenuItem3;
    this.tvMenuItem4 = tvMenuItem4;
    this.tvMenuItem5 = tvMenuItem5;
    this.tvMenuItem6 = tvMenuItem6;
    this.tvMenuItem7 = tvMenuItem7;
    this.tvMenuItem8 = tvMenuItem8;
    this.tvMenuItem9 = tvMenuItem9;
    this.tvMenuItem10 = tvMenuItem10;
    this.tvMenuItem11 = tvMenuItem11;
    this.tvMenuItem12 = tvMenuItem12;
    this.tvMenuItem13 = tvMenuItem13;
    this.tvMenuItem14 = tvMenuItem14;
    this.tvMenuItem15 = tvMenuItem15;
    this.tvMenuItem16 = tvMenuItem16;
    this.tvMenuItem17 = tvMenuItem17;
    this.tvMenuItem18 = tvMenuItem18;
    this.tvSelectDone = tvSelectDone;
  }

  @Override
  @NonNull
  public DraggableContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root itself. When attachToParent is
    // set, the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_file_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it naming the view that was absent. If
    // several are missing, the first in this order is reported.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // The cast runs only after cbSelectAll has been found. A root of another type then throws
      // ClassCastException here; if cbSelectAll were missing, the NullPointerException path would
      // come first.
      DraggableContainer container = (DraggableContainer) rootView;

      id = R.id.dialog_header;
      ConstraintLayout dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      // The same id is looked up in the move/copy binding below. Each search stays within its own
      // root, so the two layouts do not affect each other.
      id = R.id.pmn_grant_tip_layout;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.layout_menu_actions;
      LinearLayout layoutMenuActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuActions == null) {
        break missingId;
      }

      id = R.id.layout_menu_options;
      LinearLayout layoutMenuOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuOptions == null) {
        break missingId;
      }

      // Eighteen TextView lookups follow, each with the same break-on-null step. Changing their
      // order changes which id is reported when several are missing, but not the result when all
      // are present.
      id = R.id.tv_crop;
      TextView tvMenuItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem1 == null) {
        break missingId;
      }

      id = R.id.tv_del_tip;
      TextView tvMenuItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem2 == null) {
        break missingId;
      }

      id = R.id.tv_encrypt;
      TextView tvMenuItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem3 == null) {
        break missingId;
      }

      id = R.id.tv_extract_img;
      TextView tvMenuItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem4 == null) {
        break missingId;
      }

      id = R.id.tv_extract_long_img;
      TextView tvMenuItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem5 == null) {
        break missingId;
      }

      id = R.id.tv_grant_tip_2;
      TextView tvMenuItem6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem6 == null) {
        break missingId;
      }

      id = R.id.tv_img_quality;
      TextView tvMenuItem7 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem7 == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvMenuItem8 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem8 == null) {
        break missingId;
      }

      id = R.id.tv_lan;
      TextView tvMenuItem9 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem9 == null) {
        break missingId;
      }

      id = R.id.tv_msg3;
      TextView tvMenuItem10 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem10 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvMenuItem11 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem11 == null) {
        break missingId;
      }

      id = R.id.tv_pdf_merge;
      TextView tvMenuItem12 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem12 == null) {
        break missingId;
      }

      id = R.id.tv_pdf_split;
      TextView tvMenuItem13 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem13 == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvMenuItem14 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem14 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvMenuItem15 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem15 == null) {
        break missingId;
      }

      id = R.id.tv_save_loc;
      TextView tvMenuItem16 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem16 == null) {
        break missingId;
      }

      id = R.id.tv_select_device;
      TextView tvMenuItem17 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem17 == null) {
        break missingId;
      }

      id = R.id.tv_share_app;
      TextView tvMenuItem18 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem18 == null) {
        break missingId;
      }

      // Last lookup. Only after all twenty-five looked-up children are found does bind reach the
      // constructor.
      id = R.id.tv_wm_size_value;
      LinearLayout tvSelectDone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDone == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice: once as the root and once as container.
      return new DialogFileMoreBinding((DraggableContainer) rootView, cbSelectAll, container,
          dialogHeader, ivDialogIcon, pbLoading, layoutMenuActions, layoutMenuOptions, tvMenuItem1,
          tvMenuItem2, tvMenuItem3, tvMenuItem4, tvMenuItem5, tvMenuItem6, tvMenuItem7, tvMenuItem8,
          tvMenuItem9, tvMenuItem10, tvMenuItem11, tvMenuItem12, tvMenuItem13, tvMenuItem14,
          tvMenuItem15, tvMenuItem16, tvMenuItem17, tvMenuItem18, tvSelectDone);
    }
    // Reached only through a break. The missing id's resource name, in package:type/name form,
    // becomes the exception message; for example, a layout without tv_rename reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
