/*
 * Gives typed access to the views of the dialog_px_specified layout: two EditTexts, a CheckBox,
 * eight TextViews, two plain views, a LinearLayout and two ConstraintLayouts under a FrameLayout
 * root. inflate turns the layout into a view tree and passes its root to bind. bind fetches the
 * sixteen children by id in a fixed order and either returns the filled binding or throws for the
 * first absent id. The binding holds only final references to those views.
 */
package com.peldevio.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;

public final class DialogPxSpecifiedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under dialog_px_specified_berry_1 and
   * berry_2. Callers need a cast to use widget-specific methods.
   */
  @NonNull
  public final View dialogPxSpecifiedBerry1;

  @NonNull
  public final View dialogPxSpecifiedBerry2;

  @NonNull
  public final LinearLayout dialogPxSpecifiedCost;

  @NonNull
  public final CheckBox dialogPxSpecifiedKeep;

  @NonNull
  public final EditText dialogPxSpecifiedSizeH;

  @NonNull
  public final EditText dialogPxSpecifiedSizeW;

  @NonNull
  public final ConstraintLayout dialogPxSpecifiedSizeWh;

  @NonNull
  public final TextView dialogPxSpecifiedText1;

  @NonNull
  public final TextView dialogPxSpecifiedText2;

  /**
   * Text3, Text4 and Text5 are bound from dialog_shared_text_1, _2 and _3 rather than from ids
   * named after the fields; see bind.
   */
  @NonNull
  public final TextView dialogPxSpecifiedText3;

  @NonNull
  public final TextView dialogPxSpecifiedText4;

  @NonNull
  public final TextView dialogPxSpecifiedText5;

  @NonNull
  public final TextView dialogPxSpecifiedText6;

  @NonNull
  public final TextView dialogPxSpecifiedText7;

  @NonNull
  public final TextView dialogPxSpecifiedText8;

  @NonNull
  public final ConstraintLayout dialogPxSpecifiedTextLayout;

  /**
   * Takes the sixteen children in the order bind passes them. Code calling it directly must keep
   * that order: many parameters share the TextView type, so a swap still compiles and silently
   * mixes up the fields.
   */
  public DialogPxSpecifiedBinding(@NonNull FrameLayout rootView,
      @NonNull View dialogPxSpecifiedBerry1, @NonNull View dialogPxSpecifiedBerry2,
      @NonNull LinearLayout dialogPxSpecifiedCost, @NonNull CheckBox dialogPxSpecifiedKeep,
      @NonNull EditText dialogPxSpecifiedSizeH, @NonNull EditText dialogPxSpecifiedSizeW,
      @NonNull ConstraintLayout dialogPxSpecifiedSizeWh, @NonNull TextView dialogPxSpecifiedText1,
      @NonNull TextView dialogPxSpecifiedText2, @NonNull TextView dialogPxSpecifiedText3,
      @NonNull TextView dialogPxSpecifiedText4, @NonNull TextView dialogPxSpecifiedText5,
      @NonNull TextView dialogPxSpecifiedText6, @NonNull TextView dialogPxSpecifiedText7,
      @NonNull TextView dialogPxSpecifiedText8,
      @NonNull ConstraintLayout dialogPxSpecifiedTextLayout) {
    this.rootView = rootView;
    this.dialogPxSpecifiedBerry1 = dialogPxSpecifiedBerry1;
    this.dialogPxSpecifiedBerry2 = dialogPxSpecifiedBerry2;
    this.dialogPxSpecifiedCost = dialogPxSpecifiedCost;
    this.dialogPxSpecifiedKeep = dialogPxSpecifiedKeep;
    this.dialogPxSpecifiedSizeH = dialogPxSpecifiedSizeH;
    this.dialogPxSpecifiedSizeW = dialogPxSpecifiedSizeW;
    this.dialogPxSpecifiedSizeWh = dialogPxSpecifiedSizeWh;
    this.dialogPxSpecifiedText1 = dialogPxSpecifiedText1;
    this.dialogPxSpecifiedText2 = dialogPxSpecifiedText2;
    this.dialogPxSpecifiedText3 = dialogPxSpecifiedText3;
    this.dialogPxSpecifiedText4 = dialogPxSpecifiedText4;
    this.dialogPxSpecifiedText5 = dialogPxSpecifiedText5;
    this.dialogPxSpecifiedText6 = dialogPxSpecifiedText6;
    this.dialogPxSpecifiedText7 = dialogPxSpecifiedText7;
    this.dialogPxSpecifiedText8 = dialogPxSpecifiedText8;
    this.dialogPxSpecifiedTextLayout = dialogPxSpecifiedTextLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: null and false leave the root without a parent's LayoutParams and
   * attached nowhere, so the caller must place it.
   */
  @NonNull
  public static DialogPxSpecifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPxSpecifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root itself, which bind needs. A non-null
    // parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.dialog_px_specified, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw after the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static DialogPxSpecifiedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: if dialog_px_specified_keep is missing, the three lookups before it succeed, the
    // break leaves id equal to R.id.dialog_px_specified_keep, and the twelve lookups after it are
    // skipped.
    missingId: {
      id = R.id.dialog_px_specified_berry_1;
      // Assigned to plain View, so this lookup cannot fail by class mismatch; only an absent id
      // breaks out. Typed lookups below throw ClassCastException on a class mismatch.
      View dialogPxSpecifiedBerry1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedBerry1 == null) {
        break missingId;
      }

      id = R.id.dialog_px_specified_berry_2;
      View dialogPxSpecifiedBerry2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedBerry2 == null) {
        break missingId;
      }

      id = R.id.dialog_px_specified_cost;
      LinearLayout dialogPxSpecifiedCost = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedCost == null) {
        break missingId;
      }

      id = R.id.dialog_px_specified_keep;
      CheckBox dialogPxSpecifiedKeep = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedKeep == null) {
        break missingId;
      }

      id = R.id.dialog_px_specified_size_h;
      EditText dialogPxSpecifiedSizeH = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedSizeH == null) {
        break missingId;
      }

      id = R.id.dialog_px_specified_size_w;
      EditText dialogPxSpecifiedSizeW = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedSizeW == null) {
        break missingId;
      }

      id = R.id.dialog_px_specified_size_wh;
      ConstraintLayout dialogPxSpecifiedSizeWh = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedSizeWh == null) {
        break missingId;
      }

      id = R.id.dialog_px_specified_text_1;
      TextView dialogPxSpecifiedText1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedText1 == null) {
        break missingId;
      }

      id = R.id.dialog_px_specified_text_2;
      TextView dialogPxSpecifiedText2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedText2 == null) {
        break missingId;
      }

      // This and the next two lookups use the shared dialog_shared_text ids. The search is
      // confined to this rootView, so other layouts using those ids do not interfere.
      id = R.id.dialog_shared_text_1;
      TextView dialogPxSpecifiedText3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedText3 == null) {
        break missingId;
      }

      id = R.id.dialog_shared_text_2;
      TextView dialogPxSpecifiedText4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedText4 == null) {
        break missingId;
      }

      id = R.id.dialog_shared_text_3;
      TextView dialogPxSpecifiedText5 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedText5 == null) {
        break missingId;
      }

      id = R.id.dialog_px_specified_text_6;
      TextView dialogPxSpecifiedText6 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedText6 == null) {
        break missingId;
      }

      id = R.id.dialog_px_specified_text_7;
      TextView dialogPxSpecifiedText7 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedText7 == null) {
        break missingId;
      }

      id = R.id.dialog_px_specified_text_8;
      TextView dialogPxSpecifiedText8 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedText8 == null) {
        break missingId;
      }

      id = R.id.dialog_px_specified_text_layout;
      ConstraintLayout dialogPxSpecifiedTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogPxSpecifiedTextLayout == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed. The root must itself be a FrameLayout, or the
      // cast throws ClassCastException.
      return new DialogPxSpecifiedBinding((FrameLayout) rootView, dialogPxSpecifiedBerry1,
          dialogPxSpecifiedBerry2, dialogPxSpecifiedCost, dialogPxSpecifiedKeep,
          dialogPxSpecifiedSizeH, dialogPxSpecifiedSizeW, dialogPxSpecifiedSizeWh,
          dialogPxSpecifiedText1, dialogPxSpecifiedText2, dialogPxSpecifiedText3,
          dialogPxSpecifiedText4, dialogPxSpecifiedText5, dialogPxSpecifiedText6,
          dialogPxSpecifiedText7, dialogPxSpecifiedText8, dialogPxSpecifiedTextLayout);
    }
    // Reached only through a break. getResourceName returns a package:id/entry name, for example
    // com.peldevio.file:id/dialog_px_specified_size_w.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and leaves through both inflate overloads without a throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
