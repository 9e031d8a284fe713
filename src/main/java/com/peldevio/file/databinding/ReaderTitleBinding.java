/*
 * Binds the reader_title layout: a ConstraintLayout root holding two ImageViews, a LinearLayout
 * and a TextView. inflate creates the tree and hands its root to bind, which looks up each child
 * by id, reuses the root itself as the constraintLayout field, and returns a binding only when
 * every lookup succeeds. The root therefore appears twice in a bound instance, as rootView and as
 * constraintLayout.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReaderTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from iv_del; imageView2 comes from iv_replace, linearLayout from parent_item and
   * textView from tv_read_percent.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView;

  /**
   * Stores the references unchecked; bind is the path that ensures they were found and that
   * constraintLayout is the same object as rootView.
   */
  public ReaderTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; a given parent only
    // supplies layout parameters, and attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.reader_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the view that was not found and the
      // exception names it.
      id = R.id.iv_del;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_replace;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.parent_item;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // the root's descendants. A root that is not a ConstraintLayout throws ClassCastException
      // here, before tv_read_percent is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tv_read_percent;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ReaderTitleBinding((ConstraintLayout) rootView, imageView1, imageView2,
          linearLayout, constraintLayout, textView);
    }
    // Reached only through a break; getResourceName converts the numeric id into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
