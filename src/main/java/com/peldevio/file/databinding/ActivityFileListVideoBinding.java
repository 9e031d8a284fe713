/*
 * Gives typed access to the twenty views of a video list screen whose root is a ConstraintLayout,
 * among them a FastScrollRecyclerView, a SwipeRefreshLayout, a MaskView and a set of text views.
 * The static bind method resolves eighteen resource ids in a fixed order, from frameLayout to
 * editText, and throws on the first that has no matching view. Only when all are found does it
 * call the constructor, which stores the views and the root in final fields. getRoot then returns
 * the root.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;
import com.peldevio.view.MaskView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class ActivityFileListVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as LinearLayout, so bind expects the headerLayout view in this layout to be one.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaskView maskView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The root itself, as cast in bind, so this field and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the view with id recyclerView and typed as the fast-scroll subclass, so that view
   * must be one.
   */
  @NonNull
  public final FastScrollRecyclerView videoList;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView sizeText;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * Filled from the view with id title_text.
   */
  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatTextView pathText;

  @NonNull
  public final AppCompatTextView editText;

  /**
   * Parameters are positional and several share a type, four ConstraintLayout, five
   * AppCompatTextView and three ImageView, so two of the same type can be swapped with no compile
   * error.
   */
  public ActivityFileListVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout headerLayout,
      @NonNull ImageView backImage, @NonNull ImageView shareImage, @NonNull ImageView iconImage,
      @NonNull MaskView maskView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull FastScrollRecyclerView videoList,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout toolbarLayout,
      @NonNull ConstraintLayout emptyLayout, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView dateText,
      @NonNull TextView selectText, @NonNull TextView countText, @NonNull AppCompatTextView pathText,
      @NonNull AppCompatTextView editText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.headerLayout = headerLayout;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.iconImage = iconImage;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.videoList = videoList;
    this.bottomLayout = bottomLayout;
    this.toolbarLayout = toolbarLayout;
    this.emptyLayout = emptyLayout;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.dateText = dateText;
    this.selectText = selectText;
    this.countText = countText;
    this.pathText = pathText;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListVideoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A null result breaks out of this labeled block with id still set to the id just tried, so
    // the throw below names the first missing view in this order.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // findChildViewById is generic and its result is cast to the local's type, so a view of
      // another class under this id throws ClassCastException rather than the missing-view error.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.maskView;
      MaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a ConstraintLayout throws ClassCastException here,
      // but only after the seven lookups above succeed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      FastScrollRecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.pathText;
      AppCompatTextView pathText = ViewBindings.findChildViewById(rootView, id);
      if (pathText == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Argument order must mirror the constructor; the root is passed twice, as rootView and as
      // contentLayout.
      return new ActivityFileListVideoBinding((ConstraintLayout) rootView, frameLayout, headerLayout,
          backImage, shareImage, iconImage, maskView, refreshLayout, contentLayout, videoList,
          bottomLayout, toolbarLayout, emptyLayout, nameText, sizeText, dateText, selectText,
          countText, pathText, editText);
    }
    // For example, if the layout has every view except pathText, id is R.id.pathText here and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
