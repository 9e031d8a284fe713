/*
 * Holds typed references to the views of one inflated search screen layout, so callers reach each
 * widget through a field instead of looking it up. The static bind method walks a fixed list of
 * resource IDs under a given root and casts each view it finds to its expected type. Only when
 * every ID is present does it pass all the views, in order, to the constructor. The first absent
 * ID ends the walk and is reported by name in a NullPointerException, so either every field is set
 * or no object is built.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldevio.base.list.RvEmptyView;
import com.peldevio.view.MaskConstraintLayout;
import com.peldevio.view.MaskView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * same views; reaching the views of another inflation needs a new bind call.
 */
public final class SearchPageBinding implements ViewBinding {
  /**
   * The view given to bind, cast to MaskConstraintLayout when the constructor is called; getRoot
   * returns this same object.
   */
  @NonNull
  public final MaskConstraintLayout rootView;

  /**
   * Found under R.id.edt_search and passed in as the constructor's editSearch argument.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RvEmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  /**
   * searchIcon, micIcon, filterIcon, ivDefault3, deleteIcon and sortIcon are bound in that order
   * to R.id.iv_clear, iv_close, iv_close_select, iv_scope, iv_search and iv_sort, so trace a field
   * to its widget by its ID rather than by its name.
   */
  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView ivDefault3;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView sortIcon;

  /**
   * llEmpty, filterPanel and overlayView come from R.id.opr_container, opr_layout and opr_mask
   * respectively.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ConstraintLayout filterPanel;

  @NonNull
  public final MaskView overlayView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final LinearLayout searchArea;

  @NonNull
  public final LinearLayout searchKeyword;

  /**
   * tabLayout, sortLayout and headerLayout are the views under R.id.title_layout1, title_layout2
   * and title_layout_select.
   */
  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final ConstraintLayout sortLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * tagOne through tagFive are bound, in order, to R.id.tv_copy_to, tv_del, tv_more, tv_move_to
   * and tv_share.
   */
  @NonNull
  public final AppCompatTextView tagOne;

  @NonNull
  public final AppCompatTextView tagTwo;

  @NonNull
  public final AppCompatTextView tagThree;

  @NonNull
  public final AppCompatTextView tagFour;

  @NonNull
  public final AppCompatTextView tagFive;

  /**
   * labelOne, tvSearchDefaultTitle1 and labelThree come from R.id.tv_tips, tv_title and
   * tv_title_select respectively.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView tvSearchDefaultTitle1;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final View vDivider;

  /**
   * Assigns each of the 30 arguments to its field by position alone. bind must pass the views in
   * exactly this parameter order, because swapping two arguments of the same type still compiles
   * but points fields at the wrong widgets. The seven ImageView parameters are one such group.
   */
  public SearchPageBinding(@NonNull MaskConstraintLayout rootView, @NonNull EditText editSearch,
      @NonNull RvEmptyView emptyView, @NonNull ImageView ivBack, @NonNull ImageView ivDefault,
      @NonNull ImageView ivDefault1, @NonNull ImageView ivDefault2, @NonNull ImageView ivDefault3,
      @NonNull ImageView ivDefault4, @NonNull ImageView ivDefault5,
      @NonNull LinearLayout llEmpty, @NonNull ConstraintLayout menuContent,
      @NonNull MaskView menuMask, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvResult,
      @NonNull LinearLayout searchArea, @NonNull LinearLayout searchKeyword,
      @NonNull ConstraintLayout searchTab, @NonNull ConstraintLayout sortArea,
      @NonNull ConstraintLayout topLayout, @NonNull AppCompatTextView tvItem1,
      @NonNull AppCompatTextView tvItem2, @NonNull AppCompatTextView tvItem3,
      @NonNull AppCompatTextView tvItem4, @NonNull AppCompatTextView tvItem5,
      @NonNull TextView tvSearchDefaultTitle, @NonNull TextView tvSearchDefaultTitle1,
      @NonNull TextView tvSearchDefaultTitle2, @NonNull View vDivider) {
    this.rootView = rootView;
    this.searchInput = editSearch;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.searchIcon = ivDefault;
    this.micIcon = ivDefault1;
    this.filterIcon = ivDefault2;
    this.ivDefault3 = ivDefault3;
    this.deleteIcon = ivDefault4;
    this.sortIcon = ivDefault5;
    this.llEmpty = llEmpty;
    this.filterPanel = menuContent;
    this.overlayView = menuMask;
    this.progressBar = progress;
    this.refreshLayout = refreshLayout;
    this.rvResult = rvResult;
    this.searchArea = searchArea;
    this.searchKeyword = searchKeyword;
    this.tabLayout = searchTab;
    this.sortLayout = sortArea;
    this.headerLayout = topLayout;
    this.tagOne = tvItem1;
    this.tagTwo = tvItem2;
    this.tagThree = tvItem3;
    this.tagFour = tvItem4;
    this.tagFive = tvItem5;
    this.labelOne = tvSearchDefaultTitle;
    this.tvSearchDefaultTitle1 = tvSearchDefaultTitle1;
    this.labelThree = tvSearchDefaultTitle2;
    this.vDivider = vDivider;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the MaskConstraintLayout without casting.
   */
  @Override
  @NonNull
  public MaskConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be an inflated layout holding every ID below.
   * ViewBindings.findChildViewById searches beneath rootView for each ID, and each result is cast
   * to its field's type. A view of another type under a listed ID therefore throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static SearchPageBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID that came back null. For
    // example, if R.id.iv_scope is absent, the walk passes iv_close_select and stops with id equal
    // to R.id.iv_scope.
    int id;
    // Labelled block: each break missingId skips the return and lands on the shared error path
    // after the block.
    missingId: {
      id = R.id.edt_search;
      EditText editSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RvEmptyView emptyView = (RvEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivDefault = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivDefault1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDefault1 == null) {
        break missingId;
      }

      id = R.id.iv_close_select;
      ImageView ivDefault2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDefault2 == null) {
        break missingId;
      }

      id = R.id.iv_scope;
      ImageView ivDefault3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDefault3 == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivDefault4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDefault4 == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivDefault5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDefault5 == null) {
        break missingId;
      }

      id = R.id.opr_container;
      LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.opr_layout;
      ConstraintLayout menuContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuContent == null) {
        break missingId;
      }

      id = R.id.opr_mask;
      MaskView menuMask = (MaskView) ViewBindings.findChildViewById(rootView, id);
      if (menuMask == null) {
        break missingId;
      }

      id = R.id.pb_loading_data;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_file_list;
      RecyclerView rvResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.search_box_container;
      LinearLayout searchArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout searchKeyword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.title_layout1;
      ConstraintLayout searchTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchTab == null) {
        break missingId;
      }

      id = R.id.title_layout2;
      ConstraintLayout sortArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortArea == null) {
        break missingId;
      }

      id = R.id.title_layout_select;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_copy_to;
      AppCompatTextView tvItem1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_del;
      AppCompatTextView tvItem2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvItem3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_move_to;
      AppCompatTextView tvItem4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvItem5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItem5 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvSearchDefaultTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDefaultTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvSearchDefaultTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDefaultTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_select;
      TextView tvSearchDefaultTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDefaultTitle2 == null) {
        break missingId;
      }

      id = R.id.view_divider_opr;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed. The root is cast here, after the lookups, so a
      // root of another type throws ClassCastException only once every child ID has been found.
      return new SearchPageBinding((MaskConstraintLayout) rootView, editSearch, emptyView, ivBack,
          ivDefault, ivDefault1, ivDefault2, ivDefault3, ivDefault4, ivDefault5, llEmpty,
          menuContent, menuMask, progress, refreshLayout, rvResult, searchArea, searchKeyword,
          searchTab, sortArea, topLayout, tvItem1, tvItem2, tvItem3, tvItem4, tvItem5,
          tvSearchDefaultTitle, tvSearchDefaultTitle1, tvSearchDefaultTitle2, vDivider);
    }
    // getResourceName turns the numeric ID into its full resource name so the message identifies
    // the absent view. Only the first missing ID is reported, even when later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing child as this exception carrying the name, never as a null field in a
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
