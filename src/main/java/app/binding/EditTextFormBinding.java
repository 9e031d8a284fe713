/*
 * Inflates the edit_text_form layout, or wraps an existing tree, and keeps typed references to its
 * two text inputs and three text views under a FrameLayout root. Both inflate overloads end in
 * bind, which finds each child by id and fails fast with the missing id's name.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditTextFormBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from R.id.edt_contact; secondInput comes from R.id.edt_input.
   */
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  /**
   * Bound from R.id.tv_cancel; hintView and actionView come from tv_send and tv_title.
   */
  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView actionView;

  public EditTextFormBinding(@NonNull FrameLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull TextView labelView, @NonNull TextView hintView,
      @NonNull TextView actionView) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.labelView = labelView;
    this.hintView = hintView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes are not turned into layout params,
   * and nothing is attached.
   */
  @NonNull
  public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can build the root's layout params, while attaching is
    // left to the explicit addView below. parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.edit_text_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks edt_contact, edt_input, tv_cancel, tv_send and tv_title in that order and breaks out at
   * the first one not found. For example, a layout missing only tv_send yields a message naming
   * that id.
   */
  @NonNull
  public static EditTextFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.edt_contact;
      EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.edt_input;
      EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView actionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException here, after
      // all child lookups have passed.
      return new EditTextFormBinding((FrameLayout) rootView, firstInput, secondInput, labelView,
          hintView, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
