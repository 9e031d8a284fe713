/*
 * Holds typed references to the child views of a paged editing screen: four FrameLayout
 * containers, a ConstraintLayout Group, two icons, a ProgressBar, a LinearLayout of tools, seven
 * TextViews and a CustomViewPager. bind takes an already inflated root and resolves seventeen IDs
 * in a fixed order. It builds the binding only when every view is present. The first missing ID
 * ends the lookups and is reported by resource name in a NullPointerException.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.CustomViewPager;

public final class ViewPagerScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  public final FrameLayout frameLayout2;

  /**
   * A ConstraintLayout Group is itself a View in the hierarchy, so it is found by ID like any
   * other child.
   */
  public final Group group;

  public final ImageView imageView;

  public final ImageView imageView2;

  public final FrameLayout frameLayout3;

  public final ProgressBar progressBar;

  public final FrameLayout frameLayout4;

  /**
   * Same object as rootView, because bind passes the root view for both constructor parameters.
   */
  public final ConstraintLayout constraintLayout;

  public final LinearLayout linearLayout;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  /**
   * A custom pager type that bind finds and stores like any other child. Nothing else is done with
   * it here.
   */
  public final CustomViewPager customViewPager;

  public ViewPagerScreenBinding(ConstraintLayout rootView,
      FrameLayout frameLayout, FrameLayout frameLayout2, Group group,
      ImageView imageView, ImageView imageView2, FrameLayout frameLayout3,
      ProgressBar progressBar, FrameLayout frameLayout4,
      ConstraintLayout constraintLayout, LinearLayout linearLayout,
      TextView textView, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, CustomViewPager customViewPager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.group = group;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.frameLayout3 = frameLayout3;
    this.progressBar = progressBar;
    this.frameLayout4 = frameLayout4;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.customViewPager = customViewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id first, so a break always leaves id naming the view that failed. For
   * example, if tv_indicator is missing, eleven lookups succeed and the message names
   * tv_indicator, while the five IDs after it are not checked.
   */
  public static ViewPagerScreenBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.attach_container;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.group_indicator;
      Group group = ViewBindings.findChildViewById(view, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView imageView2 = ViewBindings.findChildViewById(view, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.next_layout;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(view, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.pb_loading_data;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pre_layout;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(view, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. A root of another type throws ClassCastException here, after eight lookups have
      // succeeded.
      ConstraintLayout constraintLayout = (ConstraintLayout) view;

      id = R.id.tools_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_crop_all;
      TextView textView = ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView textView3 = ViewBindings.findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView textView4 = ViewBindings.findChildViewById(view, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView textView5 = ViewBindings.findChildViewById(view, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_rotate_left;
      TextView textView6 = ViewBindings.findChildViewById(view, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_rotate_right;
      TextView textView7 = ViewBindings.findChildViewById(view, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.vp_list;
      // findChildViewById is generic and casts at this assignment. A view with this ID but another
      // type throws ClassCastException here rather than reaching the null check.
      CustomViewPager customViewPager = ViewBindings.findChildViewById(view, id);
      if (customViewPager == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and constraintLayout are the same object.
      return new ViewPagerScreenBinding((ConstraintLayout) view, frameLayout, frameLayout2, group,
          imageView, imageView2, frameLayout3, progressBar, frameLayout4, constraintLayout,
          linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7,
          customViewPager);
    }
    // Reached only through a break out of the labelled block. getResourceName converts the failed
    // numeric ID into its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
