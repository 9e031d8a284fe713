/*
 * Binds the views of one inflated tabbed layout, including a MagicIndicator and a CustomViewPager,
 * to typed final fields. bind looks up a fixed sequence of resource IDs beneath the given root and
 * casts each view to its declared type. It calls the constructor only when every lookup returns a
 * view; the first null ends the search, and its resource name is thrown in a NullPointerException.
 * toolbarContent is not found by ID but is the root itself, so it and rootView are the same
 * object.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldevio.view.CustomViewPager;
import com.peldevio.view.MaskView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * All fields are final and set once by the constructor; rebinding to other views means calling
 * bind again.
 */
public final class TabHostBinding implements ViewBinding {
  /**
   * Returned by getRoot; identical to toolbarContent, since bind passes the root into both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ivClose, ivReset, ivSearch and ivSelectAll are bound, in that order, to R.id.iv_back,
   * iv_close, iv_scope and iv_sort.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * menuHeader, searchTab and tabMask come from R.id.opr_container, opr_layout and opr_mask.
   */
  @NonNull
  public final LinearLayout menuHeader;

  @NonNull
  public final ConstraintLayout searchTab;

  @NonNull
  public final MaskView tabMask;

  @NonNull
  public final ConstraintLayout toolbarContent;

  /**
   * topLayout is R.id.tab_container. topLeftTabLayout, topMiddleTabLayout and topRightTabLayout
   * are R.id.title_container, title_layout and title_layout2.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final LinearLayout topLeftTabLayout;

  @NonNull
  public final ConstraintLayout topMiddleTabLayout;

  @NonNull
  public final ConstraintLayout topRightTabLayout;

  /**
   * tvCollect, tvCount, tvExclude, tvSelectCount and tvType map in order to R.id.tv_copy_to,
   * tv_del, tv_more, tv_move_to and tv_share.
   */
  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvExclude;

  @NonNull
  public final AppCompatTextView tvSelectCount;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * tvUnSelectCount, tvUnSelectCount1 and tvUnSelectCount2 come from R.id.tv_title, tv_title2 and
   * tv_title_album.
   */
  @NonNull
  public final TextView tvUnSelectCount;

  @NonNull
  public final TextView tvUnSelectCount1;

  @NonNull
  public final TextView tvUnSelectCount2;

  @NonNull
  public final View vDivider;

  /**
   * Found under R.id.vp_list and cast to CustomViewPager, so the layout must declare that type
   * under this ID.
   */
  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Copies 24 arguments into fields purely by position. With six ConstraintLayout parameters, bind
   * must keep this order exactly, or a same-typed swap compiles and misbinds fields.
   */
  public TabHostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivReset, @NonNull ImageView ivSearch, @NonNull ImageView ivSelectAll,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout menuHeader,
      @NonNull ConstraintLayout searchTab, @NonNull MaskView tabMask,
      @NonNull ConstraintLayout toolbarContent, @NonNull ConstraintLayout topLayout,
      @NonNull LinearLayout topLeftTabLayout, @NonNull ConstraintLayout topMiddleTabLayout,
      @NonNull ConstraintLayout topRightTabLayout, @NonNull AppCompatTextView tvCollect,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvExclude,
      @NonNull AppCompatTextView tvSelectCount, @NonNull AppCompatTextView tvType,
      @NonNull TextView tvUnSelectCount, @NonNull TextView tvUnSelectCount1,
      @NonNull TextView tvUnSelectCount2, @NonNull View vDivider,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivReset = ivReset;
    this.ivSearch = ivSearch;
    this.ivSelectAll = ivSelectAll;
    this.magicIndicator = magicIndicator;
    this.menuHeader = menuHeader;
    this.searchTab = searchTab;
    this.tabMask = tabMask;
    this.toolbarContent = toolbarContent;
    this.topLayout = topLayout;
    this.topLeftTabLayout = topLeftTabLayout;
    this.topMiddleTabLayout = topMiddleTabLayout;
    this.topRightTabLayout = topRightTabLayout;
    this.tvCollect = tvCollect;
    this.tvCount = tvCount;
    this.tvExclude = tvExclude;
    this.tvSelectCount = tvSelectCount;
    this.tvType = tvType;
    this.tvUnSelectCount = tvUnSelectCount;
    this.tvUnSelectCount1 = tvUnSelectCount1;
    this.tvUnSelectCount2 = tvUnSelectCount2;
    this.vDivider = vDivider;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires an inflated layout containing each ID below. ViewBindings.findChildViewById searches
   * beneath rootView, and every result is cast, so a view of an unexpected type throws
   * ClassCastException.
   */
  @NonNull
  public static TabHostBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so a break leaves the failing ID here. For example, a missing
    // R.id.magic_indicator stops the walk right after iv_sort, with id holding that ID.
    int id;
    // break missingId from any check below jumps straight to the shared error path after this
    // block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivReset = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_scope;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSelectAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.opr_container;
      LinearLayout menuHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      id = R.id.opr_layout;
      ConstraintLayout searchTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchTab == null) {
        break missingId;
      }

      id = R.id.opr_mask;
      MaskView tabMask = (MaskView) ViewBindings.findChildViewById(rootView, id);
      if (tabMask == null) {
        break missingId;
      }

      // The root view itself serves as the toolbar content layout
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The cast of rootView just above runs before this lookup. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException before tab_container and the
      // later IDs are checked.
      id = R.id.tab_container;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout topLeftTabLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLeftTabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout topMiddleTabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topMiddleTabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout2;
      ConstraintLayout topRightTabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topRightTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_copy_to;
      AppCompatTextView tvCollect = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_del;
      AppCompatTextView tvCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvExclude = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExclude == null) {
        break missingId;
      }

      id = R.id.tv_move_to;
      AppCompatTextView tvSelectCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvUnSelectCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvUnSelectCount1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnSelectCount1 == null) {
        break missingId;
      }

      id = R.id.tv_title_album;
      TextView tvUnSelectCount2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnSelectCount2 == null) {
        break missingId;
      }

      id = R.id.view_divider_opr;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vp_list;
      CustomViewPager viewPager = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached after all 22 lookups succeed; the cast root fills the toolbarContent slot as well
      // as the first one.
      return new TabHostBinding((ConstraintLayout) rootView, ivClose, ivReset, ivSearch,
          ivSelectAll, magicIndicator, menuHeader, searchTab, tabMask, root, topLayout,
          topLeftTabLayout, topMiddleTabLayout, topRightTabLayout, tvCollect, tvCount, tvExclude,
          tvSelectCount, tvType, tvUnSelectCount, tvUnSelectCount1, tvUnSelectCount2, vDivider,
          viewPager);
    }
    // Resolves the failing ID to its resource name so the message says which view is absent. Only
    // the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
