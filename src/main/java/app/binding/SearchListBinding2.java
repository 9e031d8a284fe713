/*
 * Binds a ConstraintLayout-rooted layout holding a text input, an image, a list and two text
 * views. inflate builds the tree and passes it to bind. bind finds each child by id, stops at the
 * first absent one and throws with its resource name.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.edt_input.
   */
  @NonNull
  public final EditText searchInput;

  /**
   * Bound from R.id.iv_close.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.tv_confirm.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Bound from R.id.tv_title.
   */
  @NonNull
  public final TextView emptyView;

  public SearchListBinding2(@NonNull ConstraintLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView iconView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_list_binding2_6d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up edt_input, iv_close, rv_list, tv_confirm and tv_title in order. If iv_close is
   * missing, the first lookup passes, id is R.id.iv_close at the break, and the message names it.
   */
  @NonNull
  public static SearchListBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.edt_input;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups pass.
      return new SearchListBinding2((ConstraintLayout) rootView, searchInput, iconView,
          recyclerView, titleView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
