/*
 * Gives typed references to the views of a ConstraintLayout root containing frame layouts, a
 * Group, images, a ProgressBar, text views and a CustomViewPager. The only factory in the class is
 * bind, which takes an already inflated root. bind resolves seventeen child ids in a fixed order,
 * stores the root a second time as constraintLayout, and returns a binding only if every lookup
 * succeeds. On the first absent id it throws NullPointerException naming that id.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.CustomViewPager;

public final class ScanImgEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from ad_container, the first id bind looks up.
   */
  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * Bound from R.id.group; a ConstraintLayout Group sits in the view hierarchy, so the same child
   * lookup finds it.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout frameLayout3;

  /**
   * Bound from the pmn_grant_tip_layout id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout frameLayout4;

  /**
   * The same object as rootView, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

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

  /**
   * Bound from the tv_tools id, the last lookup in bind.
   */
  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Stores all nineteen references as given, without checks; bind arranges that each was found and
   * that constraintLayout equals rootView.
   */
  public ScanImgEditBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout1,
      @NonNull FrameLayout frameLayout2, @NonNull Group group, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout3,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout frameLayout4,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.group = group;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.frameLayout3 = frameLayout3;
    this.progressBar = progressBar;
    this.frameLayout4 = frameLayout4;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout whose descendants carry all seventeen ids with the
   * expected types. A found view of the wrong type fails with ClassCastException at its assignment
   * instead of being reported as missing.
   */
  @NonNull
  public static ScanImgEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing. If
    // tv_header is absent, the earlier lookups succeed, the block exits there, and the message
    // ends with a name in the form package:id/tv_header.
    missingId: {
      id = R.id.ad_container;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.frame_layout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_ic_logo;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.frame_layout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.pmn_grant_tip_layout;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.frame_layout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      // The root is taken by cast, not searched for, because the child lookup skips the root
      // itself. A root that is not a ConstraintLayout throws ClassCastException here, after eight
      // successful lookups.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_layout2;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_cur_device;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_dir_shortcut_add;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_import_img_tip;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_opr;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_origin_info;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_tools;
      // The assignment target is CustomViewPager, so a view with this id of another type throws
      // ClassCastException rather than counting as absent.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ScanImgEditBinding((ConstraintLayout) rootView, frameLayout1, frameLayout2, group,
          imageView1, imageView2, frameLayout3, progressBar, frameLayout4, constraintLayout,
          linearLayout, textView1, textView2, textView3, textView4, textView5, textView6, textView7,
          viewPager);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
