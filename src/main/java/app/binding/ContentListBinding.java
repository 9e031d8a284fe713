/*
 * Holds direct references to the views of one inflated list screen, so callers can reach each
 * child without looking it up again. A caller either calls inflate, which builds the view tree and
 * hands it to bind, or calls bind on a root it already has. bind resolves thirteen child ids in a
 * fixed order and calls the constructor only after all of them are found, so bind never produces
 * an instance with a null field. A missing child stops bind with a NullPointerException that names
 * that child's resource. The object keeps no other state, and every field is final.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.LayerLinearLayout;

public final class ContentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LayerLinearLayout layerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Stores each view as given, with no lookup or null check of its own; the view passed as
   * captionText, found under tv_output_path, is kept in subtitleText.
   */
  public ContentListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout headerLayout, @NonNull EditText inputText,
      @NonNull LayerLinearLayout layerLayout, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView titleText,
      @NonNull TextView captionText, @NonNull TextView hintText, @NonNull TextView valueText,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.headerLayout = headerLayout;
    this.inputText = inputText;
    this.layerLayout = layerLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.titleText = titleText;
    this.subtitleText = captionText;
    this.hintText = hintText;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the inflater uses parent only to build the root's layout
   * params, and then attaches the root by hand when attachToParent is true. Because addView runs
   * before bind, a failing bind leaves the root already inside parent.
   */
  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes the resource id into id before looking it up, so when a lookup returns null
   * the labelled block breaks with id still holding that child's id.
   * ViewBindings.findChildViewById searches the root's children, not the root itself, and returns
   * null when the root is not a ViewGroup. The error therefore names the first missing child in
   * this order: if only iv_close and rv_list are absent, the message names iv_close.
   */
  public static ContentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_encrypt;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.edt_psw;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.ing_layout;
      LayerLinearLayout layerLayout = ViewBindings.findChildViewById(rootView, id);
      if (layerLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_output_name;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_output_path;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_zip_direct;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.zip_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ContentListBinding((ConstraintLayout) rootView, checkBox, headerLayout, inputText,
          layerLayout, imageView, progressBar, recyclerView, relativeLayout, titleText,
          captionText, hintText, valueText, footerLayout);
    }
    // Reached only through a break. getResourceName expands the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
