/*
 * Gives typed access to the form layout, whose root is a FrameLayout holding two EditTexts, a
 * CheckBox, eight TextViews, two ConstraintLayouts, a LinearLayout and two plain Views. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up all sixteen
 * children by id and either builds the binding or throws. The final fields are set once by the
 * constructor, so every reference in a binding belongs to the same inflated tree.
 */
package app.binding;

import com.peldevio.file.R;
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

public final class FormBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  /**
   * bind fills this from edt_input_height and secondInput from edt_input_width. The field names do
   * not show which dimension each input holds, so check the id before wiring listeners.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final EditText secondInput;

  /**
   * bind fills this from bar_h and topDivider from bar_w. Both are typed only as View, so any view
   * class with those ids satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  /**
   * Parameters follow the lookup order in bind rather than the field order. With eight TextView
   * labels in a row, a positional mix-up would compile and bind the wrong text without any error.
   */
  public FormBinding(@NonNull FrameLayout rootFrame, @NonNull View bottomDivider,
      @NonNull View topDivider, @NonNull LinearLayout buttonLayout, @NonNull CheckBox checkBox,
      @NonNull EditText inputText, @NonNull EditText secondInput,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull ConstraintLayout formLayout) {
    this.rootFrame = rootFrame;
    this.buttonLayout = buttonLayout;
    this.checkBox = checkBox;
    this.footerLayout = footerLayout;
    this.formLayout = formLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.inputText = inputText;
    this.secondInput = secondInput;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false, so the parent only provides layout parameters and the returned
    // view is the form's own root.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent. The
      // one-argument overload passes null with false and skips this step.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is assigned before each search, so a break leaves it holding the missing view's id. The
    // searches run in alphabetical order of id name, from bar_h to width_layout. When several
    // views are absent, that order decides which one is reported.
    missingId: {
      id = R.id.bar_h;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bar_w;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.body_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cb_ratio;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edt_input_height;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.edt_input_width;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.height_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.tv_h;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_h_px;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.tv_w;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.tv_w_px;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.tv_wh_tip;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.width_layout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type fails here with
      // ClassCastException, not with the missing-view message.
      return new FormBinding((FrameLayout) rootView, bottomDivider, topDivider, buttonLayout,
          checkBox, inputText, secondInput, footerLayout, label1, label2, label3, label4, label5,
          label6, label7, label8, formLayout);
    }
    // Converts the last id tried into its resource name. For example, if only cb_ratio is absent,
    // the first three lookups succeed and the message names cb_ratio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
