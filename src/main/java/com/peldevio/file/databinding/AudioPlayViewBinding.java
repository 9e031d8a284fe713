/*
 * Binds the child views of the layout R.layout.audio_play_view to final fields, so callers can
 * reach them without repeated lookups. inflate builds the layout and passes its root to bind. bind
 * looks up eight children by id in a fixed order, then either builds the binding or throws with
 * the first id it could not find. The layout and most ids come from the Material library's R
 * class, while the two ImageButtons use ids from ExoPlayer's R class.
 */
package com.peldevio.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AudioPlayViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton btnPause;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageView ivCover;

  /**
   * Bound to R.id.iv_scope, which is a different view from ivCover; ivCover uses
   * R.id.iv_font_size_small.
   */
  @NonNull
  public final ShapeableImageView ivCoverShape;

  @NonNull
  public final SeekBar pbTime;

  /**
   * Bound to R.id.tv_img_tools.
   */
  @NonNull
  public final TextView tvCurrentTime;

  /**
   * Typed as a plain View, so any widget that carries R.id.tv_tips satisfies bind.
   */
  @NonNull
  public final View viewDiv;

  public AudioPlayViewBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageButton btnPause, @NonNull ImageButton btnPlay, @NonNull ImageView ivCover,
      @NonNull ShapeableImageView ivCoverShape, @NonNull SeekBar pbTime,
      @NonNull TextView tvCurrentTime, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.ivCover = ivCover;
    this.ivCoverShape = ivCoverShape;
    this.pbTime = pbTime;
    this.tvCurrentTime = tvCurrentTime;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while still returning the layout's own root rather than parent; bind needs that root.
    View root = inflater.inflate(R.layout.audio_play_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before it searches, so a break from any step leaves id holding the
    // missing view. If several views are absent, the first one in this order is the one reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_pause;
      ImageButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_play;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_font_size_small;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_scope;
      ShapeableImageView ivCoverShape = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverShape == null) {
        break missingId;
      }

      id = R.id.pb_time;
      SeekBar pbTime = ViewBindings.findChildViewById(rootView, id);
      if (pbTime == null) {
        break missingId;
      }

      id = R.id.tv_img_tools;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AudioPlayViewBinding((LinearLayout) rootView, barrier, btnPause, btnPlay, ivCover,
          ivCoverShape, pbTime, tvCurrentTime, viewDiv);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the
    // exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
