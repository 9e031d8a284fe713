/*
 * Binds a settings panel on a FrameLayout root: a text input, two radio buttons inside a group,
 * and four text views. Callers may inflate the layout, with or without a parent, or bind an
 * existing root; both inflate overloads end in bind. bind finds eight children in order before
 * constructing the instance. The root is kept only as rootView. The first missing child makes bind
 * throw a NullPointerException naming its resource.
 */
package app.binding;

import com.peldevio.file.R;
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

public final class RadioSettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText inputText;

  /**
   * Filled from rb_save_board, and secondRadio from rb_save_img. Both are looked up separately
   * from radioGroup (rg_area), so bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Filled from tv_negative; valueText, hintText and captionText come from tv_positive,
   * tv_save_tip and tv_title.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView captionText;

  public RadioSettingsBinding(@NonNull FrameLayout rootView, @NonNull EditText inputText,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull RadioGroup radioGroup, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull TextView hintText, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: it passes null and false, so the root gets no layout params from a parent and
   * addView is never reached.
   */
  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it. With a null
   * parent and false, the root is inflated standalone.
   */
  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is edt_input, rb_save_board, rb_save_img, rg_area, tv_negative, tv_positive,
   * tv_save_tip, tv_title. The first one missing is the one named in the exception.
   */
  public static RadioSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_input;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.rb_save_board;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.rb_save_img;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.rg_area;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_save_tip;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new RadioSettingsBinding((FrameLayout) rootView, inputText, firstRadio, secondRadio,
          radioGroup, labelText, valueText, hintText, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
