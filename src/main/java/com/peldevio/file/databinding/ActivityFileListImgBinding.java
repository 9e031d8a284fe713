/*
 * Gives typed access to the twenty views of a tabbed screen whose root is a ConstraintLayout,
 * among them a MagicIndicator tab strip, a CustomViewPager, a MaskView and several text views. The
 * static bind method walks eighteen resource ids in a fixed order, from headerLayout to viewPager.
 * It stops at the first id with no matching view by throwing an exception that names it. When
 * every lookup succeeds, the found views and the root are passed positionally to the constructor,
 * which only stores them in final fields, and getRoot returns the root.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;
import com.peldevio.view.CustomViewPager;
import com.peldevio.view.MaskView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityFileListImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final MaskView maskView;

  /**
   * The root itself, as cast in bind, so this field and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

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

  /**
   * Filled from the view with id descText, not one called pathText.
   */
  @NonNull
  public final AppCompatTextView pathText;

  @NonNull
  public final AppCompatTextView editText;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Arguments are positional and several share a type, five ConstraintLayout and five
   * AppCompatTextView parameters, so swapping two of the same type compiles without error and
   * stores the wrong view in each field.
   */
  public ActivityFileListImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView iconImage,
      @NonNull ImageView backImage, @NonNull ImageView shareImage,
      @NonNull MagicIndicator tabIndicator, @NonNull LinearLayout tabLayout,
      @NonNull MaskView maskView, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout toolbarLayout,
      @NonNull ConstraintLayout emptyLayout, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView dateText,
      @NonNull TextView selectText, @NonNull TextView countText, @NonNull AppCompatTextView pathText,
      @NonNull AppCompatTextView editText, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.maskView = maskView;
    this.contentLayout = contentLayout;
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
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListImgBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The order of these lookups decides which id is reported when several are absent: with both
    // maskView and viewPager missing, the break after maskView fires first, so the message names
    // maskView.
    missingId: {
      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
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

      id = R.id.tab_indicator;
      // findChildViewById is generic and its result is cast to the declared local type, so a view
      // of an unrelated class under this id throws ClassCastException instead of the missing-view
      // error.
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.maskView;
      MaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // No lookup here: the root is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point, after the seven lookups above have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      id = R.id.descText;
      AppCompatTextView pathText = ViewBindings.findChildViewById(rootView, id);
      if (pathText == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; the first argument
      // and contentLayout are the same root view.
      return new ActivityFileListImgBinding((ConstraintLayout) rootView, headerLayout, iconImage,
          backImage, shareImage, tabIndicator, tabLayout, maskView, contentLayout, bottomLayout,
          toolbarLayout, emptyLayout, nameText, sizeText, dateText, selectText, countText, pathText,
          editText, viewPager);
    }
    // Only a break gets here, so id still holds the lookup that failed, and its resource name
    // becomes the text of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
