/*
 * Gathers the root ConstraintLayout of fragment_sketch and fourteen required views inside it:
 * eight images, two text views, a LinearLayout, a ProgressBar, a SketchView and a nested
 * ConstraintLayout. inflate turns the layout resource into a tree and passes its root to bind, and
 * bind can also take a tree built elsewhere. bind searches rootView's subtree for each ID in
 * order. It returns an instance only once all fourteen are found and throws for the first one that
 * is not.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.bisns.drawing_board.SketchView;

public final class FragmentSketchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final SketchView sketchView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textTwo;

  /**
   * Stores the fifteen references exactly as passed; no lookup or check happens here.
   */
  public FragmentSketchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageOne,
      @NonNull TextView textOne, @NonNull LinearLayout linearContainer,
      @NonNull ProgressBar progressBar, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull ImageView imageFive,
      @NonNull ImageView imageSix, @NonNull ImageView imageSeven, @NonNull ImageView imageEight,
      @NonNull SketchView sketchView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.textOne = textOne;
    this.linearContainer = linearContainer;
    this.progressBar = progressBar;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.sketchView = sketchView;
    this.contentLayout = contentLayout;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSketchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false yields the layout's own root with layout
    // parameters from parent, and leaves attaching to the next step.
    View root = inflater.inflate(R.layout.fragment_sketch, parent, false);
    // With attachToParent true the parent must be non-null, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSketchBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step jumps past the return to the exception, and because id is assigned
    // right before each search it always names the view that failed.
    missingId: {
      id = R.id.iv_del;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.iv_space_big;
      // The lookup's result type follows the variable it is assigned to, so a view found under
      // this ID must be a TextView or the assignment throws ClassCastException.
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.parent_item;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.pmn_grant_tip_layout;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image_six;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.image_seven;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.image_eight;
      ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.sketch_view_2e1;
      // SketchView is looked up like the platform views; it has to be present and of that class
      // for bind to continue.
      SketchView sketchView = ViewBindings.findChildViewById(rootView, id);
      if (sketchView == null) {
        break missingId;
      }

      id = R.id.fourth_constraint_layout;
      // This nested ConstraintLayout comes from fourth_constraint_layout, whereas the other
      // bindings here fill their contentLayout from mask_layout_340.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // Only reached with all fourteen children non-null; the root itself is then cast to
      // ConstraintLayout.
      return new FragmentSketchBinding((ConstraintLayout) rootView, imageOne, textOne,
          linearContainer, progressBar, imageTwo, imageThree, imageFour, imageFive, imageSix,
          imageSeven, imageEight, sketchView, contentLayout, textTwo);
    }
    // Example: if image_six is missing, the first eight checks pass, the ninth breaks with id set
    // to R.id.image_six, and that ID's full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
