/*
 * Inflates or wraps a layout whose ConstraintLayout root also serves as the album container,
 * alongside a SwipeRefreshLayout and a fast-scrolling RecyclerView found by ID. inflate builds the
 * view and hands it to bind. bind resolves the children and passes the root twice to the
 * constructor, so in a binding created by bind, rootView and layoutAlbum are the same object.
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

public final class FragmentImgByDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout layoutAlbum;

  @NonNull
  public final FastScrollRecyclerView fastRecyclerView;

  public FragmentImgByDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ConstraintLayout layoutAlbum,
      @NonNull FastScrollRecyclerView fastRecyclerView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.layoutAlbum = layoutAlbum;
    this.fastRecyclerView = fastRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root itself rather than the parent, and
    // that root is what bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_img_by_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgByDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The album layout is the root view itself
      ConstraintLayout layoutAlbum = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when fast_recycler_view is present.
      id = R.id.fast_recycler_view;
      FastScrollRecyclerView fastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fastRecyclerView == null) {
        break missingId;
      }

      // The same root object fills both the rootView and the layoutAlbum parameters.
      return new FragmentImgByDateBinding(layoutAlbum, swipeRefresh, layoutAlbum,
          fastRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
