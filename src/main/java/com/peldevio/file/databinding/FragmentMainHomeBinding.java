/*
 * Inflates or wraps a ConstraintLayout-rooted layout and keeps typed references to fifteen
 * children: a FrameLayout, an ImageView, a RingProgressView, a SwipeRefreshLayout, three
 * RecyclerViews, a NestedScrollView, a MaterialRippleLayout, a ConstraintLayout and five
 * TextViews. inflate creates the hierarchy and passes it to bind. bind looks each child up by ID,
 * stops at the first one missing, and otherwise builds the binding from the cast root and the
 * found views. The fields are final, so a binding keeps pointing at the views it was created with.
 */
package com.peldevio.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.peldevio.file.R;
import com.peldevio.view.RingProgressView;

public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cleanMemory;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final RingProgressView ringProgress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialRippleLayout searchFileLayout;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvRefreshUseTimes;

  @NonNull
  public final TextView tvTab1Title;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root first and then the children in the order bind finds them. The argument order in
   * bind must match this list, because several parameters share a type (three RecyclerViews, five
   * TextViews), so a swap would still compile.
   */
  public FragmentMainHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cleanMemory, @NonNull ImageView ivHome,
      @NonNull RingProgressView ringProgress, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView4, @NonNull NestedScrollView scrollView,
      @NonNull MaterialRippleLayout searchFileLayout, @NonNull ConstraintLayout tab1,
      @NonNull TextView tvRefresh, @NonNull TextView tvRefreshTime,
      @NonNull TextView tvRefreshUseTimes, @NonNull TextView tvTab1Title,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cleanMemory = cleanMemory;
    this.ivHome = ivHome;
    this.ringProgress = ringProgress;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView4 = recyclerView4;
    this.scrollView = scrollView;
    this.searchFileLayout = searchFileLayout;
    this.tab1 = tab1;
    this.tvRefresh = tvRefresh;
    this.tvRefreshTime = tvRefreshTime;
    this.tvRefreshUseTimes = tvRefreshUseTimes;
    this.tvTab1Title = tvTab1Title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind can cast; parent, when
    // given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    // With attachToParent true, parent must be non-null or addView throws. The view is added
    // before bind runs, so if bind fails the view is left attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order. Because only the views below rootView are searched, each
   * ID must belong to a descendant, and the first miss throws.
   */
  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.clean_memory;
      FrameLayout cleanMemory = ViewBindings.findChildViewById(rootView, id);
      if (cleanMemory == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ring_progress;
      // findChildViewById casts its result to the variable's type, so a view of another class
      // under the same ID fails here with ClassCastException rather than producing the
      // missing-view error.
      RingProgressView ringProgress = ViewBindings.findChildViewById(rootView, id);
      if (ringProgress == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView4;
      RecyclerView recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_file_layout;
      MaterialRippleLayout searchFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFileLayout == null) {
        break missingId;
      }

      id = R.id.tab1;
      ConstraintLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_refresh_use_times;
      TextView tvRefreshUseTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshUseTimes == null) {
        break missingId;
      }

      id = R.id.tv_tab1_title;
      TextView tvTab1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView here means that a root which is not a ConstraintLayout fails only after
      // all fifteen lookups have succeeded.
      return new FragmentMainHomeBinding((ConstraintLayout) rootView, cleanMemory, ivHome,
          ringProgress, swipeRefresh, recyclerView1, recyclerView2, recyclerView4, scrollView,
          searchFileLayout, tab1, tvRefresh, tvRefreshTime, tvRefreshUseTimes, tvTab1Title,
          tvTitle);
    }
    // For example, if tv_refresh_time is absent, id still equals R.id.tv_refresh_time, so the
    // resource name ends in id/tv_refresh_time and is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix, and the failure is raised as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
