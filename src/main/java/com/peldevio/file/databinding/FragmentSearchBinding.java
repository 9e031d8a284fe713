/*
 * Binds the MaskRelativeLayout root of an inflated tree to eighteen required views: a text input,
 * two images, a progress bar, four radio buttons, two radio groups, a SwipeRefreshLayout, a
 * RecyclerView, a LinearLayout, a ConstraintLayout and four text views. bind walks these IDs one
 * after another over rootView's subtree. It returns a fully populated instance, or throws a
 * NullPointerException naming the first ID with no matching view. The object only holds the
 * references, and the views keep their own state.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.MaskRelativeLayout;

/**
 * Fields are final and set once by the constructor, so a binding always points at the views of the
 * tree it was made from.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final MaskRelativeLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioButton radioFour;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup radioGroupOne;

  @NonNull
  public final RadioGroup radioGroupTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * Accepts all nineteen views in field order and assigns each one without validation.
   */
  public FragmentSearchBinding(@NonNull MaskRelativeLayout rootView,
      @NonNull EditText searchInput, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ProgressBar progressBar, @NonNull RadioButton radioOne,
      @NonNull RadioButton radioTwo, @NonNull RadioButton radioThree,
      @NonNull RadioButton radioFour, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RadioGroup radioGroupOne, @NonNull RadioGroup radioGroupTwo,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.progressBar = progressBar;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.refreshLayout = refreshLayout;
    this.radioGroupOne = radioGroupOne;
    this.radioGroupTwo = radioGroupTwo;
    this.recyclerView = recyclerView;
    this.linearContainer = linearContainer;
    this.contentLayout = contentLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public MaskRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break out of this labelled block leaves the failed
    // ID in id for the error message.
    missingId: {
      id = R.id.search_input;
      // findChildViewById infers its return type from the target variable, so a match of the wrong
      // class fails with ClassCastException at this assignment.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.iv_font_size_big;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.pmn_grant_tip_layout;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb_white;
      // The four radio buttons and the two radio groups are fetched as separate lookups; bind does
      // not relate them to each other.
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.rb_yellow;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.rcv_dev_info_layout;
      RadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.records_layout;
      RadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
      if (radioFour == null) {
        break missingId;
      }

      // refresh_layout_27d, rv_entries and mask_layout_340 also appear in other bindings; the
      // lookup is scoped to rootView, so only this tree's views are matched.
      id = R.id.refresh_layout_27d;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_search_type;
      RadioGroup radioGroupOne = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOne == null) {
        break missingId;
      }

      id = R.id.rg_sort;
      RadioGroup radioGroupTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTwo == null) {
        break missingId;
      }

      id = R.id.rv_entries;
      // Reaching this point means eleven views were already found; a missing RecyclerView leaves
      // the remaining six IDs unsearched.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.mask_layout_340;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_output_name;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_output_path;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_p2p_trans;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tv_parent_mark;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups found a view; the cast of rootView to
      // MaskRelativeLayout can still throw ClassCastException for a different root type.
      return new FragmentSearchBinding((MaskRelativeLayout) rootView, searchInput, imageOne,
          imageTwo, progressBar, radioOne, radioTwo, radioThree, radioFour, refreshLayout,
          radioGroupOne, radioGroupTwo, recyclerView, linearContainer, contentLayout, textOne,
          textTwo, textThree, textFour);
    }
    // Example: a tree lacking rg_sort passes the first ten checks and breaks on the eleventh with
    // id equal to R.id.rg_sort, and the thrown message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
