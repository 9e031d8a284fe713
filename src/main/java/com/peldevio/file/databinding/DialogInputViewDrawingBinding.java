/*
 * Binds the dialog_input_view_drawing layout to final fields: an EditText, a RadioGroup, two
 * RadioButtons and four TextViews under a FrameLayout root. Either inflate overload creates the
 * tree and hands its root to bind. bind finds each child by id in a fixed order and builds the
 * binding only when all eight are found; otherwise it throws, naming the first missing id.
 */
package com.peldevio.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;

public final class DialogInputViewDrawingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText dialogInputViewDrawingEditText;

  @NonNull
  public final RadioButton dialogInputViewDrawingRadio1;

  @NonNull
  public final RadioButton dialogInputViewDrawingRadio2;

  @NonNull
  public final RadioGroup dialogInputViewDrawingRadioGroup;

  @NonNull
  public final TextView dialogInputViewDrawingText1;

  @NonNull
  public final TextView dialogInputViewDrawingText2;

  @NonNull
  public final TextView dialogInputViewDrawingText3;

  @NonNull
  public final TextView dialogInputViewDrawingTextView;

  public DialogInputViewDrawingBinding(@NonNull FrameLayout rootView,
      @NonNull EditText dialogInputViewDrawingEditText,
      @NonNull RadioButton dialogInputViewDrawingRadio1,
      @NonNull RadioButton dialogInputViewDrawingRadio2,
      @NonNull RadioGroup dialogInputViewDrawingRadioGroup,
      @NonNull TextView dialogInputViewDrawingText1, @NonNull TextView dialogInputViewDrawingText2,
      @NonNull TextView dialogInputViewDrawingText3,
      @NonNull TextView dialogInputViewDrawingTextView) {
    this.rootView = rootView;
    this.dialogInputViewDrawingEditText = dialogInputViewDrawingEditText;
    this.dialogInputViewDrawingRadio1 = dialogInputViewDrawingRadio1;
    this.dialogInputViewDrawingRadio2 = dialogInputViewDrawingRadio2;
    this.dialogInputViewDrawingRadioGroup = dialogInputViewDrawingRadioGroup;
    this.dialogInputViewDrawingText1 = dialogInputViewDrawingText1;
    this.dialogInputViewDrawingText2 = dialogInputViewDrawingText2;
    this.dialogInputViewDrawingText3 = dialogInputViewDrawingText3;
    this.dialogInputViewDrawingTextView = dialogInputViewDrawingTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a binding with no parent. Passing null and false means the root gets no
   * LayoutParams from a parent and is attached to nothing, so the caller must place it.
   */
  @NonNull
  public static DialogInputViewDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputViewDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passed as false so the inflater returns the new root rather than parent; attaching is done
    // by addView below when requested.
    View root = inflater.inflate(R.layout.dialog_input_view_drawing, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputViewDrawingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: if dialog_input_view_drawing_radio_2 is absent, the edit text and first radio
    // lookups pass, the break leaves id at R.id.dialog_input_view_drawing_radio_2, and the group
    // and text lookups never run.
    missingId: {
      id = R.id.dialog_input_view_drawing_edit_text;
      // Each result is cast to its variable's declared type, so a view of a different class under
      // the same id throws ClassCastException rather than reaching the break.
      EditText dialogInputViewDrawingEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputViewDrawingEditText == null) {
        break missingId;
      }

      id = R.id.dialog_input_view_drawing_radio_1;
      RadioButton dialogInputViewDrawingRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputViewDrawingRadio1 == null) {
        break missingId;
      }

      id = R.id.dialog_input_view_drawing_radio_2;
      RadioButton dialogInputViewDrawingRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputViewDrawingRadio2 == null) {
        break missingId;
      }

      id = R.id.dialog_input_view_drawing_radio_group;
      RadioGroup dialogInputViewDrawingRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputViewDrawingRadioGroup == null) {
        break missingId;
      }

      // Text1 and Text2 come from the shared ids dialog_shared_text_1 and _2.
      // DialogPxSpecifiedBinding looks up those same ids within its own root.
      id = R.id.dialog_shared_text_1;
      TextView dialogInputViewDrawingText1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputViewDrawingText1 == null) {
        break missingId;
      }

      id = R.id.dialog_shared_text_2;
      TextView dialogInputViewDrawingText2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputViewDrawingText2 == null) {
        break missingId;
      }

      id = R.id.dialog_input_view_drawing_text_3;
      TextView dialogInputViewDrawingText3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputViewDrawingText3 == null) {
        break missingId;
      }

      // The TextView field is filled from dialog_shared_text_3, the same id DialogFileZipBinding
      // uses for dialogFileZipTextView1.
      id = R.id.dialog_shared_text_3;
      TextView dialogInputViewDrawingTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputViewDrawingTextView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other type throws ClassCastException here after
      // all lookups have succeeded.
      return new DialogInputViewDrawingBinding((FrameLayout) rootView,
          dialogInputViewDrawingEditText, dialogInputViewDrawingRadio1,
          dialogInputViewDrawingRadio2, dialogInputViewDrawingRadioGroup,
          dialogInputViewDrawingText1, dialogInputViewDrawingText2, dialogInputViewDrawingText3,
          dialogInputViewDrawingTextView);
    }
    // Reached only through a break. The message carries the full resource name, such as
    // com.peldevio.file:id/dialog_input_view_drawing_radio_1.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of both inflate overloads without a throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
