/*
 * Collects the views of a ConstraintLayout-rooted screen: two LinearLayouts, a MagicIndicator, a
 * nested ConstraintLayout, a MaskView, five AppCompatTextViews, a plain View and a
 * CustomViewPager. Only bind is provided. It takes an inflated root, finds twelve children by id
 * in a fixed order and throws naming the first id that is absent. The returned binding holds final
 * references, so callers read its fields instead of searching the tree again.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldevio.view.CustomViewPager;
import com.peldevio.view.MaskView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.bottom_container.
   */
  @NonNull
  public final LinearLayout tabsLayout;

  /**
   * Bound from R.id.magic_indicator.
   */
  @NonNull
  public final MagicIndicator indicator;

  /**
   * Bound from R.id.opr_container.
   */
  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Bound from R.id.opr_layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from R.id.opr_mask.
   */
  @NonNull
  public final MaskView maskView;

  /**
   * Same object as rootView; it is not found by id.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Bound from R.id.tv_copy_to; secondTab through fifthTab come from tv_share, tv_more, tv_move_to
   * and tv_del in that order.
   */
  @NonNull
  public final AppCompatTextView firstTab;

  @NonNull
  public final AppCompatTextView secondTab;

  @NonNull
  public final AppCompatTextView thirdTab;

  @NonNull
  public final AppCompatTextView fourthTab;

  @NonNull
  public final AppCompatTextView fifthTab;

  /**
   * Bound from R.id.view_divider_opr and typed as a plain View.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from R.id.vp_main.
   */
  @NonNull
  public final CustomViewPager viewPager;

  public PagerIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tabsLayout, @NonNull MagicIndicator indicator,
      @NonNull LinearLayout toolbarLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull MaskView maskView, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatTextView firstTab, @NonNull AppCompatTextView secondTab,
      @NonNull AppCompatTextView thirdTab, @NonNull AppCompatTextView fourthTab,
      @NonNull AppCompatTextView fifthTab, @NonNull View divider,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.tabsLayout = tabsLayout;
    this.indicator = indicator;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
    this.maskView = maskView;
    this.headerLayout = headerLayout;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
    this.fifthTab = fifthTab;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id first, so a break carries the failing id to the message. For example, if
   * only vp_main is missing, eleven lookups pass, the break fires at the last step and the message
   * names vp_main.
   */
  @NonNull
  public static PagerIndicatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout tabsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.opr_container;
      LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.opr_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.opr_mask;
      MaskView maskView = (MaskView) ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // headerLayout reuses the root. This cast runs between lookups, so a root of another type
      // throws ClassCastException before the tv_copy_to lookup.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_copy_to;
      AppCompatTextView firstTab = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView secondTab = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView thirdTab = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      id = R.id.tv_move_to;
      AppCompatTextView fourthTab = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthTab == null) {
        break missingId;
      }

      id = R.id.tv_del;
      AppCompatTextView fifthTab = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthTab == null) {
        break missingId;
      }

      id = R.id.view_divider_opr;
      // No cast is needed because the field type is View itself.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vp_main;
      CustomViewPager viewPager = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and headerLayout receive the same root object.
      return new PagerIndicatorBinding((ConstraintLayout) rootView, tabsLayout, indicator,
          toolbarLayout, contentLayout, maskView, headerLayout, firstTab, secondTab, thirdTab,
          fourthTab, fifthTab, divider, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
