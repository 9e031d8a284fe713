/*
 * Binds a list row rooted at a ConstraintLayout. bind resolves two ImageViews, four TextViews and
 * one LinearLayout by id in a fixed order. inflate creates the row from R.layout.list_item and
 * hands its root to bind. Either path yields a fully populated instance or throws an exception
 * naming the first id not found.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
  public final ImageView iconView;

  public final LinearLayout contentLayout;

  public final ImageView thumbView;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final ConstraintLayout rootLayout;

  /**
   * Stores references only. contentLayout comes last here although it is the second field
   * declared, so the argument order must follow the call in bind.
   */
  public ListItemBinding(ConstraintLayout rootLayout, ImageView iconView,
      ImageView thumbView, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4,
      LinearLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.thumbView = thumbView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.contentLayout = contentLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Lookups run in this order: iv_close, iv_label, tv_delete, tv_label_info, tv_rename, tv_title,
   * x_layout. The root is cast to ConstraintLayout only after all of them succeed.
   */
  public static ListItemBinding bind(View view) {
    int id;
    // A null lookup breaks out here with id holding the id just tried, so only that first missing
    // view is named.
    missingId: {
      id = R.id.iv_close;
      ImageView iconView = ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView thumbView = ViewBindings.findChildViewById(view, id);
      if (thumbView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView textView1 = ViewBindings.findChildViewById(view, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_label_info;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView textView3 = ViewBindings.findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView4 = ViewBindings.findChildViewById(view, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.x_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new ListItemBinding((ConstraintLayout) view, iconView, thumbView, textView1, textView2,
          textView3, textView4, contentLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with attachToParent set to false, so the parent only supplies layout params, then
   * adds the root itself when asked. parent must be non-null when attachToParent is true, because
   * addView is called on it.
   */
  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      // This runs before bind, so the row is already inside parent if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
