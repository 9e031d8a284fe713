/*
 * Binds an image edit layout: a ConstraintLayout root holding one required ImgCropView. inflate
 * builds the view and calls bind. bind finds the crop view by id and returns a binding whose
 * rootView and container are the same layout, or throws an exception naming the missing id.
 */
package com.peldevio.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.bisns.img.topdf.edit.crop.ImgCropView;
import com.peldevio.file.R;

public final class ImgEditViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImgCropView cropView;

  @NonNull
  public final ConstraintLayout container;

  public ImgEditViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImgCropView cropView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached and is added below only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.img_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgEditViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported by its resource name.
    int id;
    // Breaking out when crop_view is absent skips the return, and id still holds crop_view for the
    // error message.
    missingId: {
      id = R.id.crop_view;
      ImgCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      // container is not a separate child; it is the root itself, so both fields point to one
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The cast throws ClassCastException if the root view passed in is not a ConstraintLayout.
      return new ImgEditViewBinding((ConstraintLayout) rootView, cropView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
