/*
 * Gathers the root ConstraintLayout of fragment_main_tools and ten required views inside it,
 * including two RecyclerViews, a SwipeRefreshLayout and a NestedScrollView. inflate creates the
 * tree and forwards its root to bind, which looks up each view by ID and throws on the first one
 * it cannot find; the resulting instance only stores the references it was given.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMainToolsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final NestedScrollView scrollView;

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
   * Takes the root and the ten children in the order bind finds them and stores them unchanged.
   */
  public FragmentMainToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.refreshLayout = refreshLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false yields the layout's root with layout
    // parameters based on parent; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_main_tools, parent, false);
    // A true attachToParent needs a non-null parent, and the root joins parent before its children
    // are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainToolsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed sequence that begins with ad_container, so when several views are
    // absent the error reports the earliest one in this list.
    missingId: {
      id = R.id.ad_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout_27d;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_file_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.rv_path;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.scroll_view_2ad;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // mask_layout_340 and tv_read_percent are IDs that other layouts use too; because the search
      // is confined to rootView's subtree, here they resolve to this layout's own views.
      id = R.id.mask_layout_340;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_failed;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_rcv_device;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tv_scanning;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast requires the layout root to
      // be a ConstraintLayout.
      return new FragmentMainToolsBinding((ConstraintLayout) rootView, frameContainer,
          refreshLayout, firstList, secondList, scrollView, contentLayout, textOne, textTwo,
          textThree, textFour);
    }
    // id holds the ID of the failed lookup here; for example, if rv_path is missing, the message
    // names the rv_path resource in full, with its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
