/*
 * Binds a PDF-merge screen: bind walks nine required child ids below the root in a fixed order,
 * casts the root to ConstraintLayout, and hands everything to the constructor, which keeps each
 * reference in a public final field. The first id that finds no view stops the walk, and its name
 * ends up in a NullPointerException. Because bind passes the root for both rootView and
 * contentLayout, the two fields always hold one object in a binding it creates.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPdfMergeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read as ConstraintLayout, while ActivityMainBinding and ActivityPdfSelectorBinding read
   * R.id.bottom_layout as LinearLayout, so the class this id needs depends on the layout each
   * binding is given.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Plain View, so no cast can fail for this field whatever class the layout uses.
   */
  @NonNull
  public final View dividerView;

  public ActivityPdfMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ActivityPdfMergeBinding bind(@NonNull View rootView) {
    // Tracks the current id; the code after the labeled block reads it to build the message, so
    // each assignment must come before its search.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The generic lookup casts to ProgressBar, so a view of another class with this id throws
      // ClassCastException rather than breaking out.
      id = R.id.player_view;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Unchecked cast of the root; it is not looked up, so a wrong root class fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Read as a plain RecyclerView here, while ActivityImgSelectBinding reads R.id.rv_format as
      // FastScrollRecyclerView.
      id = R.id.rv_format;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fourth_constraint_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The three TextView lookups fill textView1, textView2 and textView3 in this order.
      id = R.id.tv_rcv_device;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Searched last; the return below runs only when all nine lookups found a view.
      id = R.id.tv_tip_content;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // contentLayout is passed in both the first and fifth positions, making rootView and
      // contentLayout the same instance.
      return new ActivityPdfMergeBinding(contentLayout, bottomLayout, imageView, progressBar,
          contentLayout, recyclerView, toolbarLayout, textView1, textView2, textView3,
          dividerView);
    }
    // Reached only by a break. If tv_replace were the first one absent, id would equal
    // R.id.tv_replace and the message would end with its package:id/tv_replace name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, identical to contentLayout.
    return rootView;
  }
}
