/*
 * Binds a result-style screen: bind searches the root for sixteen required children in a fixed
 * order, stops at the first id that is absent, and otherwise casts the root to ConstraintLayout
 * and fills the eighteen-argument constructor. The constructor only stores references; nothing is
 * copied or checked there, so every null check lives in bind. The root is stored twice, as
 * rootView and as contentLayout, and getRoot returns that same object.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLorroRaResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Declared as plain View, so whatever class the layout uses for this id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  /**
   * Also plain View; a view of any class with this id fills it.
   */
  @NonNull
  public final View bottomView;

  /**
   * Arguments are positional: rootView first, contentLayout sixth, then textView1 to textView10 in
   * order. Swapping two of the same type compiles but puts views into the wrong fields. Because it
   * is public, a caller could pass different objects for the two root parameters, which bind
   * itself never does.
   */
  public ActivityLorroRaResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull View dividerView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull View bottomView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.dividerView = dividerView;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.toolbarLayout = toolbarLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.bottomView = bottomView;
  }

  @NonNull
  public static ActivityLorroRaResultBinding bind(@NonNull View rootView) {
    // Holds the id being searched; the exception path depends on it still naming the failed lookup
    // after the break.
    int id;
    missingId: {
      // Searching proceeds strictly in order, so when two ids are missing only the first is
      // reported; fixing it may reveal the next on the following run.
      id = R.id.ad_container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ad_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast without any check and without a lookup; if it is not a ConstraintLayout,
      // ClassCastException is thrown before any remaining id is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fourth_constraint_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The ten TextView lookups fill textView1 through textView10 in the order they appear here,
      // so the field number follows this search order.
      id = R.id.tv_beian;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_file_date;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_img_name;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_otg_total;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_pdf_merge;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_search_tip;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // Last lookup; the block's return is reached only when all sixteen searches found a view.
      id = R.id.tv_title_album;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // contentLayout goes in both the first and sixth positions, so rootView and contentLayout
      // hold the same instance.
      return new ActivityLorroRaResultBinding(contentLayout, frameLayout, dividerView,
          linearLayout, imageView, contentLayout, toolbarLayout, textView1, textView2, textView3,
          textView4, textView5, textView6, textView7, textView8, textView9, textView10,
          bottomView);
    }
    // Only a break reaches this point. If tv_delete were absent, id would equal R.id.tv_delete and
    // the message would end with its package:id/tv_delete name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object passed in as the root, the same one stored as contentLayout.
    return rootView;
  }
}
