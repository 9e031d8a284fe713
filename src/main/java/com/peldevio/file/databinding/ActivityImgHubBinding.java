/*
 * Turns an inflated ConstraintLayout tree into a set of typed, final view references. The static
 * bind looks up each child by resource id in a fixed sequence. On the first null it exits a
 * labeled block, so the id of that missing view is reported in a NullPointerException. When every
 * lookup succeeds, bind passes the views, and the root cast once as a field value, to the
 * constructor, which only stores them. getRoot returns the root that bind was given.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.peldevio.view.MaskConstraintLayout;

/**
 * Every field is final, so once bind has built an instance no reference can be swapped for another
 * view.
 */
public final class ActivityImgHubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaskConstraintLayout maskLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  public ActivityImgHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskConstraintLayout maskLayout, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
      @NonNull LottieAnimationView lottieView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout secondConstraintLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.maskLayout = maskLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.lottieView = lottieView;
    this.progressBar = progressBar;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, and the cast comes after six lookups, so a wrong root
   * class surfaces as ClassCastException only once edt_input_width through pmn_grant_tip_layout
   * are all present.
   */
  @NonNull
  public static ActivityImgHubBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_input_width;
      // The declared type drives the cast on assignment, so a view with this id that is not a
      // MaskConstraintLayout throws ClassCastException here instead of reaching the missing-view
      // path.
      MaskConstraintLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.iv_recover;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.pmn_grant_tip_layout;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // id keeps the value pmn_grant_tip_layout, so this step can't be the one named in the
      // message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.rv_format;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mask_layout_340;
      ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      // The text views are checked in sequence; if both tv_file_name and tv_read_percent are
      // absent, only tv_file_name is reported, since the first break ends the search.
      id = R.id.tv_file_name;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tv_otg_name;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Reached only when no lookup returned null, so every argument here is non-null.
      return new ActivityImgHubBinding((ConstraintLayout) rootView, maskLayout, firstImageView,
          secondImageView, thirdImageView, lottieView, progressBar, constraintLayout, recyclerView,
          secondConstraintLayout, firstTextView, secondTextView, thirdTextView);
    }
    // Translates the numeric id into its package:type/entry resource name; an id with no entry
    // makes getResourceName throw Resources.NotFoundException before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
