/*
 * Gives typed field access to the views of one inflated panel layout whose root is a
 * TouchUpConstraintLayout. bind searches the root for a fixed sequence of resource IDs, casts each
 * hit to its declared type, and builds the binding only when all of them are found. The first
 * missing ID stops the search and is thrown by name in a NullPointerException. The root is exposed
 * twice, as rootView, which getRoot returns, and as root; both are the same object.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.view.LayerLinearLayout;
import com.peldevio.view.LayerMaskConstraintLayout;
import com.peldevio.view.TouchUpConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and fixed at construction, so views from another inflation need a new binding.
 */
public final class SortPanelBinding implements ViewBinding {
  /**
   * Same instance as root; both come from the view passed to bind.
   */
  @NonNull
  public final TouchUpConstraintLayout rootView;

  /**
   * btnClose and btnReset hold the views under R.id.ad_container and R.id.ad_layout respectively.
   */
  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final LinearLayout btnReset;

  /**
   * cbSelectAll is found under R.id.cb_setting, and ivLabel under R.id.iv_back.
   */
  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ImageView ivLabel;

  /**
   * labelTitle, labelTrigger, labelTrigger2 and labelTrigger3 come from R.id.iv_font_size_big,
   * iv_font_size_small, iv_space_big and iv_space_small. Because bind casts them to TextView,
   * those IDs must name TextView instances or subclasses in the layout.
   */
  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelTrigger;

  @NonNull
  public final TextView labelTrigger2;

  @NonNull
  public final TextView labelTrigger3;

  /**
   * llBottom is bound to R.id.ll_font_size, and llContainer to R.id.ll_line_space.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * rb1 to rb4 come, in that order, from R.id.rb_dark, rb_green, rb_white and rb_yellow; rgType
   * comes from R.id.rg_bgs.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioGroup rgType;

  /**
   * Not looked up by ID: bind casts rootView itself into this field, so it equals rootView.
   */
  @NonNull
  public final TouchUpConstraintLayout root;

  @NonNull
  public final RecyclerView rvList;

  /**
   * sortEmptyView, sortLayout and sortPanel are the views under R.id.setting_container,
   * setting_layout and title_container.
   */
  @NonNull
  public final ConstraintLayout sortEmptyView;

  @NonNull
  public final LayerLinearLayout sortLayout;

  @NonNull
  public final LayerMaskConstraintLayout sortPanel;

  /**
   * tagHeaderExclude, Include, Ply, Py and Type come from R.id.tv_prev, tv_read_percent, tv_share,
   * tv_shortcut and tv_title respectively.
   */
  @NonNull
  public final TextView tagHeaderExclude;

  @NonNull
  public final TextView tagHeaderInclude;

  @NonNull
  public final TextView tagHeaderPly;

  @NonNull
  public final TextView tagHeaderPy;

  @NonNull
  public final TextView tagHeaderType;

  /**
   * Found under R.id.view_place_holder and kept as a plain View, so no cast applies to it.
   */
  @NonNull
  public final View vDivider;

  /**
   * Assigns the 28 arguments to fields by position only. bind's argument list must follow this
   * order. With nine TextView parameters, a swapped pair still compiles and silently rebinds
   * fields.
   */
  public SortPanelBinding(@NonNull TouchUpConstraintLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull LinearLayout btnReset, @NonNull CheckBox cbSelectAll,
      @NonNull ImageView ivLabel, @NonNull TextView labelTitle, @NonNull TextView labelTrigger,
      @NonNull TextView labelTrigger2, @NonNull TextView labelTrigger3,
      @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContainer, @NonNull ProgressBar progress, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioGroup rgType, @NonNull TouchUpConstraintLayout root,
      @NonNull RecyclerView rvList, @NonNull ConstraintLayout sortEmptyView,
      @NonNull LayerLinearLayout sortLayout, @NonNull LayerMaskConstraintLayout sortPanel,
      @NonNull TextView tagHeaderExclude, @NonNull TextView tagHeaderInclude,
      @NonNull TextView tagHeaderPly, @NonNull TextView tagHeaderPy,
      @NonNull TextView tagHeaderType, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.cbSelectAll = cbSelectAll;
    this.ivLabel = ivLabel;
    this.labelTitle = labelTitle;
    this.labelTrigger = labelTrigger;
    this.labelTrigger2 = labelTrigger2;
    this.labelTrigger3 = labelTrigger3;
    this.llBottom = llBottom;
    this.llContainer = llContainer;
    this.progress = progress;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rgType = rgType;
    this.root = root;
    this.rvList = rvList;
    this.sortEmptyView = sortEmptyView;
    this.sortLayout = sortLayout;
    this.sortPanel = sortPanel;
    this.tagHeaderExclude = tagHeaderExclude;
    this.tagHeaderInclude = tagHeaderInclude;
    this.tagHeaderPly = tagHeaderPly;
    this.tagHeaderPy = tagHeaderPy;
    this.tagHeaderType = tagHeaderType;
    this.vDivider = vDivider;
  }

  /**
   * Narrows the return type so callers receive the TouchUpConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public TouchUpConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects an inflated layout containing every ID below. Each child is located with
   * ViewBindings.findChildViewById beneath rootView and cast to its field type, so a wrong view
   * type surfaces as ClassCastException.
   */
  @NonNull
  public static SortPanelBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the failing ID. For example, if
    // R.id.rb_white is missing, rb_dark and rb_green pass and id is left holding R.id.rb_white.
    int id;
    // Any break out of this labelled block skips construction and falls through to the exception
    // below.
    missingId: {
      id = R.id.ad_container;
      FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout btnReset = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cb_setting;
      CheckBox cbSelectAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_font_size_big;
      TextView labelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.iv_font_size_small;
      TextView labelTrigger = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTrigger == null) {
        break missingId;
      }

      id = R.id.iv_space_big;
      TextView labelTrigger2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTrigger2 == null) {
        break missingId;
      }

      id = R.id.iv_space_small;
      TextView labelTrigger3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTrigger3 == null) {
        break missingId;
      }

      id = R.id.ll_font_size;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_line_space;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.pb_loading_data;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rb_dark;
      RadioButton rb1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_green;
      RadioButton rb2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_white;
      RadioButton rb3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_yellow;
      RadioButton rb4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rg_bgs;
      RadioGroup rgType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      // This cast runs mid-walk, between rg_bgs and rv_list. A root of the wrong type therefore
      // throws ClassCastException here, before the remaining IDs are checked.
      TouchUpConstraintLayout root = (TouchUpConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.setting_container;
      ConstraintLayout sortEmptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortEmptyView == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LayerLinearLayout sortLayout = (LayerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.title_container;
      LayerMaskConstraintLayout sortPanel = (LayerMaskConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortPanel == null) {
        break missingId;
      }

      id = R.id.tv_prev;
      TextView tagHeaderExclude = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagHeaderExclude == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView tagHeaderInclude = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagHeaderInclude == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tagHeaderPly = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagHeaderPly == null) {
        break missingId;
      }

      id = R.id.tv_shortcut;
      TextView tagHeaderPy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagHeaderPy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tagHeaderType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagHeaderType == null) {
        break missingId;
      }

      id = R.id.view_place_holder;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached after all 26 ID lookups succeed. rootView is cast again for the first argument,
      // yielding the same object already held in root.
      return new SortPanelBinding((TouchUpConstraintLayout) rootView, btnClose, btnReset, cbSelectAll,
          ivLabel, labelTitle, labelTrigger, labelTrigger2, labelTrigger3, llBottom,
          llContainer, progress, rb1, rb2, rb3, rb4, rgType, root, rvList, sortEmptyView,
          sortLayout, sortPanel, tagHeaderExclude, tagHeaderInclude, tagHeaderPly, tagHeaderPy,
          tagHeaderType, vDivider);
    }
    // Converts the failing numeric ID to its resource name for the message. Only the first absent
    // ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
