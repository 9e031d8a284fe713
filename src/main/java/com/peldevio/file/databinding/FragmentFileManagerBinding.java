/*
 * Inflates or wraps a layout whose ConstraintLayout root holds a SwipeRefreshLayout and a
 * fast-scrolling RecyclerView. inflate creates the hierarchy and delegates to bind, which finds
 * both children by ID and builds the binding. Callers that already have the view can call bind
 * directly.
 */
package com.peldevio.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class FragmentFileManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FastScrollRecyclerView fastRecyclerView;

  public FragmentFileManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull FastScrollRecyclerView fastRecyclerView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.fastRecyclerView = fastRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // attaching the view; attachment is done separately below, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_file_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, and the code after the block turns it
    // into a resource name for the exception.
    missingId: {
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.fast_recycler_view;
      FastScrollRecyclerView fastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fastRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root of another type throws
      // ClassCastException.
      return new FragmentFileManagerBinding((ConstraintLayout) rootView, swipeRefresh,
          fastRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
