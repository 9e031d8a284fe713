package com.peldevio.file.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.peldevio.file.R;

/**
 * Holds the views of the image viewer: the top bar (back, title, favourite, more), the pager and
 * the bottom bar (open, delete, rename, edit, compress). bind fills every field or throws.
 */
public final class ImgPreviewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  public ImageView backButton;
  public ImageView moreButton;
  public TextView titleText;
  public CheckBox favoriteCheck;
  public View topBar;
  public ViewPager viewPager;
  public View bottomBar;
  public TextView openButton;
  public TextView deleteButton;
  public TextView renameButton;
  public TextView editButton;
  public TextView compressButton;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Looks up each child of rootView; the first missing one throws with its resource name. */
  @NonNull
  public static ImgPreviewBinding bind(@NonNull View rootView) {
    ImgPreviewBinding binding = new ImgPreviewBinding();
    binding.rootView = (ConstraintLayout) rootView;
    binding.backButton = find(rootView, R.id.iv_back);
    binding.moreButton = find(rootView, R.id.iv_more);
    binding.titleText = find(rootView, R.id.tv_title);
    binding.favoriteCheck = find(rootView, R.id.cb_bookmark);
    binding.topBar = find(rootView, R.id.title_layout);
    binding.viewPager = find(rootView, R.id.vp_imgs);
    binding.bottomBar = find(rootView, R.id.opr_container);
    binding.openButton = find(rootView, R.id.tv_outer_open);
    binding.deleteButton = find(rootView, R.id.tv_del);
    binding.renameButton = find(rootView, R.id.tv_rename);
    binding.editButton = find(rootView, R.id.tv_crop);
    binding.compressButton = find(rootView, R.id.tv_img_tiny);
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
