/*
 * Holds typed references to the child views of a pager screen: LinearLayout and ConstraintLayout
 * containers, three icons, a loading area with a ProgressBar, a RecyclerView, five TextViews, a
 * ViewPager2 and a nested FrameTextBinding for one included container. bind works on a root view
 * the caller has already inflated and resolves eighteen IDs in a fixed order. It hands the
 * included container to FrameTextBinding.bind and builds the binding only when every lookup
 * succeeds. The first absent ID ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class PlayerPagerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout linearLayout;

  public final ConstraintLayout constraintLayout;

  public final LinearLayout linearLayout2;

  /**
   * The binding for the view found under indicator_container. It is produced by
   * FrameTextBinding.bind instead of being stored as a plain view.
   */
  public final FrameTextBinding frameTextBinding;

  public final ImageView imageView;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final LinearLayout linearLayout3;

  public final ConstraintLayout constraintLayout2;

  public final ProgressBar progressBar;

  /**
   * Same object as rootView, because bind passes the root view for both constructor parameters.
   */
  public final ConstraintLayout constraintLayout3;

  public final RecyclerView recyclerView;

  public final ConstraintLayout constraintLayout4;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final ViewPager2 viewPager2;

  public PlayerPagerBinding(ConstraintLayout rootView,
      LinearLayout linearLayout, ConstraintLayout constraintLayout,
      LinearLayout linearLayout2, FrameTextBinding frameTextBinding,
      ImageView imageView, ImageView imageView2, ImageView imageView3,
      LinearLayout linearLayout3, ConstraintLayout constraintLayout2,
      ProgressBar progressBar, ConstraintLayout constraintLayout3,
      RecyclerView recyclerView, ConstraintLayout constraintLayout4,
      TextView textView, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.linearLayout2 = linearLayout2;
    this.frameTextBinding = frameTextBinding;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout3 = linearLayout3;
    this.constraintLayout2 = constraintLayout2;
    this.progressBar = progressBar;
    this.constraintLayout3 = constraintLayout3;
    this.recyclerView = recyclerView;
    this.constraintLayout4 = constraintLayout4;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.viewPager2 = viewPager2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id first, so a break always leaves id naming the view that failed. For
   * example, if iv_import is missing, six lookups succeed, including the nested binding, and the
   * message names iv_import.
   */
  public static PlayerPagerBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.img_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.import_layout;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      // Looked up as a plain View because only its presence is checked here. Typed access to its
      // contents comes from the nested binding built next.
      View frameTextRoot = ViewBindings.findChildViewById(view, id);
      if (frameTextRoot == null) {
        break missingId;
      }
      // The nested bind runs between the fourth and fifth lookups. If it fails, that failure
      // surfaces before iv_add and the later IDs are checked, and it does not pass through the
      // missing-ID message below.
      FrameTextBinding frameTextBinding = FrameTextBinding.bind(frameTextRoot);

      id = R.id.iv_add;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView imageView2 = ViewBindings.findChildViewById(view, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_import;
      ImageView imageView3 = ViewBindings.findChildViewById(view, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.layout_format;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.pb_loading_inner;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. A root of another type throws ClassCastException here, after ten lookups have
      // succeeded.
      ConstraintLayout constraintLayout3 = (ConstraintLayout) view;

      id = R.id.rv_format;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(view, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_img_format;
      TextView textView = ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_import_tip;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView textView3 = ViewBindings.findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_opr;
      TextView textView4 = ViewBindings.findChildViewById(view, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView5 = ViewBindings.findChildViewById(view, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.vp_imgs;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(view, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and constraintLayout3 end up as
      // the same object.
      return new PlayerPagerBinding((ConstraintLayout) view, linearLayout, constraintLayout,
          linearLayout2, frameTextBinding, imageView, imageView2, imageView3, linearLayout3,
          constraintLayout2, progressBar, constraintLayout3, recyclerView, constraintLayout4,
          textView, textView2, textView3, textView4, textView5, viewPager2);
    }
    // Reached only through a break out of the labelled block. getResourceName converts the failed
    // numeric ID into its resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
