/*
 * Holds typed references to eighteen child views of a screen layout: a FrameLayout, two icons, a
 * MaterialRippleLayout with a progress bar and three labels, a SwipeRefreshLayout, four
 * RecyclerViews, a NestedScrollView, a ConstraintLayout and three more TextViews. inflate creates
 * the root from the layout resource and passes it to bind. bind resolves every child by ID in a
 * fixed order and builds the binding only when all eighteen exist. The first absent ID ends the
 * lookups and is reported by resource name in a NullPointerException.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

public final class ListScreenBinding2 implements ViewBinding {
  /**
   * The layout's root, cast from the view given to bind. getRoot returns exactly this object.
   */
  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final ImageView imageView2;

  public final MaterialRippleLayout materialRippleLayout;

  public final ProgressBar progressBar;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerView2;

  public final RecyclerView recyclerView3;

  public final RecyclerView recyclerView4;

  public final NestedScrollView nestedScrollView;

  /**
   * A child found by the title_container ID. Unlike the roots of the other bindings, it is a
   * separate view from rootView.
   */
  public final ConstraintLayout constraintLayout;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public ListScreenBinding2(ConstraintLayout rootView, FrameLayout frameLayout,
      ImageView imageView, ImageView imageView2,
      MaterialRippleLayout materialRippleLayout, ProgressBar progressBar,
      SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView,
      RecyclerView recyclerView2, RecyclerView recyclerView3,
      RecyclerView recyclerView4, NestedScrollView nestedScrollView,
      ConstraintLayout constraintLayout, TextView textView,
      TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.materialRippleLayout = materialRippleLayout;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.nestedScrollView = nestedScrollView;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot set to false and attaches by hand afterwards. During inflation,
   * parent still supplies the layout parameters for the new root even when it is not added. If
   * attachToParent is true, parent must be non-null, or addView throws.
   */
  public static ListScreenBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_screen_binding2_91, parent, false);
    if (attachToParent) {
      // After this call the root is a child of parent, but the binding built below still wraps the
      // inflated root and not parent.
      parent.addView(root);
    }

    // If a required ID is missing, bind throws here, and with attachToParent true the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * The ID is assigned before each lookup, so the exception names the first view that failed. For
   * example, if rv_docs is absent, six lookups succeed, the seventh breaks out, and the message
   * names rv_docs while the later IDs go unchecked.
   */
  public static ListScreenBinding2 bind(View view) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_scope;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView imageView2 = ViewBindings.findChildViewById(view, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.otg_layout;
      MaterialRippleLayout materialRippleLayout = ViewBindings.findChildViewById(view, id);
      if (materialRippleLayout == null) {
        break missingId;
      }

      id = R.id.pb_otg_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_docs;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_entries;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.rv_others;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(view, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.rv_storage;
      RecyclerView recyclerView4 = ViewBindings.findChildViewById(view, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_otg_name;
      TextView textView = ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_otg_total;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_otg_used;
      TextView textView3 = ViewBindings.findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView textView4 = ViewBindings.findChildViewById(view, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_quick_entry;
      TextView textView5 = ViewBindings.findChildViewById(view, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView6 = ViewBindings.findChildViewById(view, id);
      if (textView6 == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. A root that is not a ConstraintLayout
      // throws ClassCastException even after all eighteen children were found.
      return new ListScreenBinding2((ConstraintLayout) view, frameLayout, imageView, imageView2,
          materialRippleLayout, progressBar, swipeRefreshLayout, recyclerView, recyclerView2,
          recyclerView3, recyclerView4, nestedScrollView, constraintLayout, textView, textView2,
          textView3, textView4, textView5, textView6);
    }
    // getResourceName gives the full resource name of the ID that failed, so the message
    // identifies the view in the layout rather than showing a bare number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
