/*
 * Holds typed references to the child views of a video item layout: an AppCompatCheckBox, two
 * icons, a LinearLayout with three AppCompatTextViews, a title area, a TextView and a
 * VideoPlayView. bind takes a root view the caller has already inflated, resolves eleven IDs in a
 * fixed order and builds the binding only when all are present. The first missing ID stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.video.VideoPlayView;

public final class VideoItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatCheckBox appCompatCheckBox;

  public final ImageView imageView;

  public final ImageView imageView2;

  public final LinearLayout linearLayout;

  /**
   * Same object as rootView, because bind passes the root view for both constructor parameters.
   */
  public final ConstraintLayout constraintLayout;

  public final LinearLayout linearLayout2;

  public final ConstraintLayout constraintLayout2;

  public final AppCompatTextView appCompatTextView;

  public final AppCompatTextView appCompatTextView2;

  public final AppCompatTextView appCompatTextView3;

  public final TextView textView;

  /**
   * A custom view type that bind finds and stores like any other child. This class does nothing
   * else with it.
   */
  public final VideoPlayView videoPlayView;

  public VideoItemBinding(ConstraintLayout rootView,
      AppCompatCheckBox appCompatCheckBox, ImageView imageView,
      ImageView imageView2, LinearLayout linearLayout,
      ConstraintLayout constraintLayout, LinearLayout linearLayout2,
      ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView,
      AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3,
      TextView textView, VideoPlayView videoPlayView) {
    this.rootView = rootView;
    this.appCompatCheckBox = appCompatCheckBox;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.linearLayout2 = linearLayout2;
    this.constraintLayout2 = constraintLayout2;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.textView = textView;
    this.videoPlayView = videoPlayView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The ID is assigned before each lookup, so a failure always names the first absent view. For
   * example, if tv_rename is missing, seven lookups succeed and the message names tv_rename, while
   * tv_share and the later IDs are not checked.
   */
  public static VideoItemBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.cb_bookmark;
      AppCompatCheckBox appCompatCheckBox = ViewBindings.findChildViewById(view, id);
      if (appCompatCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView imageView2 = ViewBindings.findChildViewById(view, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.opr_container;
      LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. A root that is not a ConstraintLayout throws ClassCastException here, after four
      // lookups have succeeded.
      ConstraintLayout constraintLayout = (ConstraintLayout) view;

      id = R.id.title_container;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_del;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(view, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView = ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.video_view;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this ID but another type fails here with ClassCastException instead of
      // reaching the null check.
      VideoPlayView videoPlayView = ViewBindings.findChildViewById(view, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and constraintLayout refer to one object.
      return new VideoItemBinding((ConstraintLayout) view, appCompatCheckBox, imageView, imageView2,
          linearLayout, constraintLayout, linearLayout2, constraintLayout2, appCompatTextView,
          appCompatTextView2, appCompatTextView3, textView, videoPlayView);
    }
    // Reached only through a break. It converts the numeric ID left in id into its resource name
    // for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
