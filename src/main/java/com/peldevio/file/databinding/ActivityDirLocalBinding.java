package com.peldevio.file.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;

/**
 * Holds the views of the local file list screen's top bar: back, title and sort. bind fills every
 * field or throws.
 */
public final class ActivityDirLocalBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  public ImageView back;
  public TextView title;
  public ImageView sort;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Looks up each child of rootView; the first missing one throws with its resource name. */
  @NonNull
  public static ActivityDirLocalBinding bind(@NonNull View rootView) {
    ActivityDirLocalBinding binding = new ActivityDirLocalBinding();
    binding.rootView = (ConstraintLayout) rootView;
    binding.back = find(rootView, R.id.back);
    binding.title = find(rootView, R.id.title);
    binding.sort = find(rootView, R.id.sort);
    return binding;
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
