/*
 * Binds one screen layout: the static bind method looks up seven required child views by resource
 * id below the given root, casts the root itself to ConstraintLayout, and passes all of them to
 * the constructor. The constructor stores each reference in a public final field, which callers
 * then read directly. A missing id, a child of an unexpected class or a root that is not a
 * ConstraintLayout makes bind throw, so it never returns a partly filled binding.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class ActivityImgSelectBinding implements ViewBinding {
  /**
   * Set to the cast root inside bind, which also passes that object as contentLayout, so both
   * fields refer to one view when built through bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ActivityImgSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout contentLayout,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static ActivityImgSelectBinding bind(@NonNull View rootView) {
    // Assigned just before each search, so after a break it still holds the id that was not found,
    // and the code after the labeled block uses it for the message.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null breaks out, so later ids are never
      // searched. The generic call casts the result to the declared type, so a view of another
      // class with this id throws ClassCastException instead of breaking.
      id = R.id.iv_font_size_small;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.pmn_grant_tip_layout;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // An unchecked cast of the root, with no lookup; a root of another class throws
      // ClassCastException, not the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_format;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mask_layout_340;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_grant_tip_4;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ActivityImgSelectBinding(contentLayout, firstImage, secondImage, progressBar,
          contentLayout, recyclerView, titleLayout, firstText, secondText);
    }
    // Reached only through a break. If the second_image lookup returned null, id still equals
    // R.id.second_image and the message ends with its full name in package:id/second_image form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
