/*
 * Binds a view rooted at a LinearLayout by resolving six TextViews by id in a fixed order and
 * storing them together with the root. bind either returns a complete instance or throws an
 * exception that names the first absent id. The constructor only stores what it is given.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoRowBinding implements ViewBinding {
  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  public final LinearLayout rootLayout;

  public InfoRowBinding(LinearLayout rootLayout, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6) {
    this.rootLayout = rootLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * The root must be a LinearLayout, but this is checked only by the cast at the end. A wrong root
   * type therefore surfaces as ClassCastException after all six lookups have passed.
   */
  public static InfoRowBinding bind(View view) {
    int id;
    // On the first null lookup, control leaves this block with id set to that view's id. The lines
    // after the block turn that id into the error message.
    missingId: {
      id = R.id.tv_format_convert;
      TextView textView1 = ViewBindings.findChildViewById(view, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_p2p_trans;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_pdf_merge;
      TextView textView3 = ViewBindings.findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_to_pdf;
      TextView textView4 = ViewBindings.findChildViewById(view, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_to_tiny;
      TextView textView5 = ViewBindings.findChildViewById(view, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_to_zip;
      TextView textView6 = ViewBindings.findChildViewById(view, id);
      if (textView6 == null) {
        break missingId;
      }

      return new InfoRowBinding((LinearLayout) view, textView1, textView2, textView3, textView4,
          textView5, textView6);
    }
    // Converts the failing numeric id to its resource name so the message identifies the view, for
    // example one ending in id/tv_to_zip.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
