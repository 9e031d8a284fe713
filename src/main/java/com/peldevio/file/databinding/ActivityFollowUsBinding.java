/*
 * Maps a ConstraintLayout screen to typed view references through a static bind. bind looks up the
 * root's children by id in a fixed order and throws on the first one it cannot find. A successful
 * bind passes the found views plus the root to the constructor, which only stores them, and
 * getRoot returns the root unchanged.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFollowUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  /**
   * Same object as rootView, because bind fills it from a cast of the root rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final ConstraintLayout fourthConstraintLayout;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final TextView textViewFour;

  public ActivityFollowUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull ConstraintLayout thirdConstraintLayout,
      @NonNull ConstraintLayout fourthConstraintLayout, @NonNull TextView textViewOne,
      @NonNull TextView textViewTwo, @NonNull TextView textViewThree, @NonNull TextView textViewFour) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.fourthConstraintLayout = fourthConstraintLayout;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Two lookups run before the root is cast, so a root that is not a ConstraintLayout fails with
   * ClassCastException only if both iv_del and iv_pdf_thumbnail are found.
   */
  @NonNull
  public static ActivityFollowUsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_del;
      // A view found under this id but of another class fails at the assignment with
      // ClassCastException, not with the missing-view error.
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.iv_pdf_thumbnail;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // No lookup here, so id still names iv_pdf_thumbnail and this step can never be reported as
      // missing.
      ConstraintLayout thirdConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.fourth_constraint_layout;
      ConstraintLayout fourthConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_otg_name;
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.tv_pdf_merge;
      TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      // Reached only if every lookup returned non-null; the root is cast again here, giving
      // rootView and thirdConstraintLayout the same object.
      return new ActivityFollowUsBinding((ConstraintLayout) rootView, firstImageView, secondImageView,
          thirdConstraintLayout, fourthConstraintLayout, textViewOne, textViewTwo, textViewThree,
          textViewFour);
    }
    // Example: if tv_prompt is the first absent view, id holds it, getResourceName yields a name
    // of the form package:id/tv_prompt, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
