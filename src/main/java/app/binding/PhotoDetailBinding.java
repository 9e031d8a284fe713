/*
 * Binds a photo detail screen to typed final fields from an inflated root; the screen includes a
 * zoomable PhotoView and a FastScrollRecyclerView. bind finds eighteen children in order and casts
 * the root to ConstraintLayout for contentLayout. Only when every lookup succeeds does it call the
 * constructor, passing twenty views in a fixed order. The first missing child stops bind with a
 * NullPointerException naming its resource. The root object appears twice, as rootView and
 * contentLayout.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class PhotoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from bottom_container.
   */
  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FastScrollRecyclerView fastScrollRecycler;

  /**
   * Filled from select_tip_layout.
   */
  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Filled from title_layout.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Filled from tv_extract_img; the TextView fields below come from tv_extract_long_img, tv_index,
   * tv_select_page, tv_title, tv_to_split and tv_total_page, in that order.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView pathText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView widthText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final View divider;

  /**
   * Filled from view_layout, and actionText from view_tip.
   */
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView actionText;

  /**
   * Argument order must match the call in bind. Seven TextView parameters sit side by side, so
   * swapping two of them still compiles but puts the wrong views in the fields.
   */
  public PhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overlayLayout, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView, @NonNull PhotoView photoView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout contentLayout, @NonNull FastScrollRecyclerView fastScrollRecycler,
      @NonNull LinearLayout bottomBar, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView nameText, @NonNull TextView sizeText, @NonNull TextView dateText,
      @NonNull TextView pathText, @NonNull TextView typeText, @NonNull TextView widthText,
      @NonNull TextView heightText, @NonNull View divider,
      @NonNull ConstraintLayout actionLayout, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.overlayLayout = overlayLayout;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.fastScrollRecycler = fastScrollRecycler;
    this.bottomBar = bottomBar;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.dateText = dateText;
    this.pathText = pathText;
    this.typeText = typeText;
    this.widthText = widthText;
    this.heightText = heightText;
    this.divider = divider;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step sets id before its lookup. The first lookup that returns null breaks out of the
   * block with id still naming that child, and the later lookups are skipped.
   */
  public static PhotoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_view;
      // The generic result is cast to PhotoView on assignment, so a plain ImageView under iv_view
      // throws ClassCastException, not the missing-view error.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first five
      // children were found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_page;
      // The lookup is cast to FastScrollRecyclerView, so a plain RecyclerView under rv_page fails
      // with ClassCastException.
      FastScrollRecyclerView fastScrollRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollRecycler == null) {
        break missingId;
      }

      id = R.id.select_tip_layout;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tv_extract_img;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_extract_long_img;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_select_page;
      TextView pathText = ViewBindings.findChildViewById(rootView, id);
      if (pathText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_to_split;
      TextView widthText = ViewBindings.findChildViewById(rootView, id);
      if (widthText == null) {
        break missingId;
      }

      id = R.id.tv_total_page;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.view_tip;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The nineteenth and twentieth arguments come from view_layout and view_tip; all twenty are
      // non-null at this point.
      return new PhotoDetailBinding((ConstraintLayout) rootView, overlayLayout, checkBox, imageView,
          photoView, progressBar, contentLayout, fastScrollRecycler, bottomBar, infoLayout,
          nameText, sizeText, dateText, pathText, typeText, widthText, heightText, divider,
          actionLayout, actionText);
    }
    // Turns the leftover id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
