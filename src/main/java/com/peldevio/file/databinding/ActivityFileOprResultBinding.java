/*
 * Binds a ConstraintLayout screen to typed view references. The static bind walks the root's
 * children by resource id in a fixed order. It stops at the first lookup that returns null and
 * reports that id; otherwise it passes every found view to the constructor. The constructor only
 * stores what it is given, so an instance exists only once all lookups have succeeded. getRoot
 * hands back the same root view that bind received, and bind inflates nothing, so callers must
 * supply the inflated root of the matching layout.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.xw.repo.BubbleSeekBar;

/**
 * Holds one final reference per bound view, so no reference can be swapped for another view after
 * construction.
 */
public final class ActivityFileOprResultBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns this exact object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as rootView, because bind fills it from a cast of the root rather
   * than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BubbleSeekBar firstSeekBar;

  @NonNull
  public final BubbleSeekBar secondSeekBar;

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

  @NonNull
  public final TextView textViewFive;

  @NonNull
  public final TextView textViewSix;

  @NonNull
  public final TextView textViewSeven;

  @NonNull
  public final TextView textViewEight;

  @NonNull
  public final TextView textViewNine;

  @NonNull
  public final TextView textViewTen;

  public ActivityFileOprResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstLinearLayout, @NonNull ConstraintLayout secondConstraintLayout,
      @NonNull LinearLayout thirdLinearLayout, @NonNull ImageView firstImageView,
      @NonNull PhotoView photoView, @NonNull ImageView secondImageView,
      @NonNull TextView firstTextView, @NonNull LinearLayout fourthLinearLayout,
      @NonNull LinearLayout fifthLinearLayout, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout thirdConstraintLayout, @NonNull RecyclerView recyclerView,
      @NonNull BubbleSeekBar firstSeekBar, @NonNull BubbleSeekBar secondSeekBar,
      @NonNull ConstraintLayout fourthConstraintLayout, @NonNull TextView textViewOne,
      @NonNull TextView textViewTwo, @NonNull TextView textViewThree, @NonNull TextView textViewFour,
      @NonNull TextView textViewFive, @NonNull TextView textViewSix, @NonNull TextView textViewSeven,
      @NonNull TextView textViewEight, @NonNull TextView textViewNine, @NonNull TextView textViewTen) {
    this.rootView = rootView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.firstImageView = firstImageView;
    this.photoView = photoView;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.progressBar = progressBar;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.recyclerView = recyclerView;
    this.firstSeekBar = firstSeekBar;
    this.secondSeekBar = secondSeekBar;
    this.fourthConstraintLayout = fourthConstraintLayout;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
    this.textViewFive = textViewFive;
    this.textViewSix = textViewSix;
    this.textViewSeven = textViewSeven;
    this.textViewEight = textViewEight;
    this.textViewNine = textViewNine;
    this.textViewTen = textViewTen;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete layout
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, or the cast partway through throws ClassCastException,
   * but only after the first ten lookups succeed, since a missing earlier view ends the block
   * first.
   */
  @NonNull
  public static ActivityFileOprResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block's last statement returns, so control can leave it only through a break, and the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the root's descendants, and the result is cast to the declared
      // type on assignment, so a view with this id but of another class throws ClassCastException
      // instead of being reported missing.
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      // Example: if bottom_layout is found and ing_layout is not, id holds ing_layout when the
      // break runs, and the thrown message ends with that id's resource name.
      id = R.id.ing_layout;
      ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = R.id.item_view_mask;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.iv_pdf_thumbnail;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.iv_recover;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.fourth_linear_layout;
      LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      id = R.id.fifth_linear_layout;
      LinearLayout fifthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLinearLayout == null) {
        break missingId;
      }

      id = R.id.player_view;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this slot, and id keeps the value set for
      // player_view, so this step can never be the one reported missing.
      ConstraintLayout thirdConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.rv_file_records;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.first_seek_bar;
      BubbleSeekBar firstSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (firstSeekBar == null) {
        break missingId;
      }

      id = R.id.second_seek_bar;
      BubbleSeekBar secondSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (secondSeekBar == null) {
        break missingId;
      }

      id = R.id.fourth_constraint_layout;
      ConstraintLayout fourthConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthConstraintLayout == null) {
        break missingId;
      }

      // The ten text views below are checked in this fixed order, so when several are absent only
      // the first of them in this sequence is named in the exception.
      id = R.id.tv_format_convert;
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = R.id.tv_grant_tip;
      TextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = R.id.tv_grant_tip_3;
      TextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      id = R.id.tv_h;
      TextView textViewFive = ViewBindings.findChildViewById(rootView, id);
      if (textViewFive == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView textViewSix = ViewBindings.findChildViewById(rootView, id);
      if (textViewSix == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView textViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeven == null) {
        break missingId;
      }

      id = R.id.tv_prev;
      TextView textViewEight = ViewBindings.findChildViewById(rootView, id);
      if (textViewEight == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView textViewNine = ViewBindings.findChildViewById(rootView, id);
      if (textViewNine == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView textViewTen = ViewBindings.findChildViewById(rootView, id);
      if (textViewTen == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the root is cast again for the rootView
      // argument, so rootView and thirdConstraintLayout end up as the same object.
      return new ActivityFileOprResultBinding((ConstraintLayout) rootView, firstLinearLayout,
          secondConstraintLayout, thirdLinearLayout, firstImageView, photoView, secondImageView,
          firstTextView, fourthLinearLayout, fifthLinearLayout, progressBar, thirdConstraintLayout,
          recyclerView, firstSeekBar, secondSeekBar, fourthConstraintLayout, textViewOne,
          textViewTwo, textViewThree, textViewFour, textViewFive, textViewSix, textViewSeven,
          textViewEight, textViewNine, textViewTen);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message; an id with no resource entry makes it throw Resources.NotFoundException instead
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding aborts as a whole here, so a partly filled binding object is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
