/*
 * Holds typed references to the child views of a layout whose root is a ConstraintLayout, taken
 * from a root view that has already been inflated. bind looks up each required child by resource
 * ID in a fixed order and builds the binding only when all of them are found. The first missing
 * one stops the lookups and is reported by name in a NullPointerException.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  /**
   * Same object as rootView, because bind passes the root view for both constructor parameters.
   */
  public final ConstraintLayout constraintLayout;

  public final ConstraintLayout constraintLayout2;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public CardItemBinding(ConstraintLayout rootView, ImageView imageView,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
      TextView textView, TextView textView2, TextView textView3) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardItemBinding bind(View view) {
    int id;
    // Each lookup assigns id before it searches, so breaking out of this labelled block leaves id
    // naming the view that was not found. The code after the block reads it.
    missingId: {
      id = R.id.iv_back;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches below the root
      // and not the root itself. A root that is not a ConstraintLayout throws ClassCastException
      // here, after iv_back was found.
      ConstraintLayout constraintLayout = (ConstraintLayout) view;

      id = R.id.title_layout;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView textView = ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView3 = ViewBindings.findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }

      return new CardItemBinding((ConstraintLayout) view, imageView, constraintLayout,
          constraintLayout2, textView, textView2, textView3);
    }
    // Reached only through a break. It turns the numeric ID into its resource name for the
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
