/*
 * Holds typed views of the mask_info layout, whose root is a MaskConstraintLayout with one image
 * and five text views. inflate creates the tree and passes it to bind. bind looks up the six
 * children by id in order and builds the binding only if every lookup succeeds. Otherwise it
 * throws with the resource name of the first missing id.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevio.view.MaskConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaskInfoBinding implements ViewBinding {
  @NonNull
  public final MaskConstraintLayout rootView;

  /**
   * Bound from R.id.iv_img.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Bound from R.id.tv_grant_tip; the next three fields come from tv_grant_tip_2, tv_grant_tip_3
   * and tv_grant_tip_4 in order.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView priceView;

  /**
   * Bound from R.id.tv_to_grant.
   */
  @NonNull
  public final TextView statusView;

  public MaskInfoBinding(@NonNull MaskConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView timeView,
      @NonNull TextView priceView, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.priceView = priceView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public MaskConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent keeps its layout params for the root, while attaching is left
    // to addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mask_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported. With both tv_grant_tip_3 and tv_to_grant
   * missing, the break happens at tv_grant_tip_3 and only that name appears in the message.
   */
  @NonNull
  public static MaskInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_grant_tip;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_grant_tip_2;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tv_grant_tip_3;
      TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_grant_tip_4;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tv_to_grant;
      TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root must be a MaskConstraintLayout, or this cast throws ClassCastException.
      return new MaskInfoBinding((MaskConstraintLayout) rootView, imageView, titleView,
          subtitleView, timeView, priceView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
