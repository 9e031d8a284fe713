/*
 * Binds the MaskRelativeLayout root of an already inflated tree to six required views beneath it,
 * among them a PmnNotGrantedView, a SwipeRefreshLayout and a RecyclerView. bind checks each ID in
 * turn and either builds the instance from all six or throws for the first one that is absent.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.MaskRelativeLayout;
import com.peldevio.view.pmn.PmnNotGrantedView;

public final class FragmentRecentCreatedBinding implements ViewBinding {
  @NonNull
  public final MaskRelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PmnNotGrantedView notGrantedView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView;

  /**
   * Stores the given views as they are; the non-null contract is met by going through bind.
   */
  public FragmentRecentCreatedBinding(@NonNull MaskRelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull PmnNotGrantedView notGrantedView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.notGrantedView = notGrantedView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaskRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentCreatedBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block early and lands on the exception, with id naming the lookup that
    // failed.
    missingId: {
      id = R.id.iv_ic;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pv_img;
      // The generic lookup takes its type from this variable, so a view with this ID that is not a
      // PmnNotGrantedView fails here with ClassCastException, not with the missing-view error.
      PmnNotGrantedView notGrantedView = ViewBindings.findChildViewById(rootView, id);
      if (notGrantedView == null) {
        break missingId;
      }

      id = R.id.refresh_layout_27d;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_entries;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mask_layout_340;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast assumes the passed view is a MaskRelativeLayout, and that is checked only
      // after all six children are found.
      return new FragmentRecentCreatedBinding((MaskRelativeLayout) rootView, imageView,
          notGrantedView, refreshLayout, recyclerView, contentLayout, textView);
    }
    // Example: if rv_entries is absent, id stays R.id.rv_entries after the fourth check, and
    // getResourceName turns it into the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
