/*
 * Binds a transfer item's icon, TransProgressView and status text under a FrameLayout root. bind
 * finds the three children in order and constructs the instance only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.bisns.p2p.sender.trans.TransProgressView;

public final class TransferItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TransProgressView transferProgress;

  @NonNull
  public final TextView statusText;

  public TransferItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
      @NonNull TransProgressView transferProgress, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.transferProgress = transferProgress;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * If none of the three children exist, or the root is not a ViewGroup, id still holds iv_success
   * when the block breaks, so that is the name reported.
   */
  public static TransferItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_success;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.pv_ring;
      // The result is cast to TransProgressView on assignment, so another view type under pv_ring
      // throws ClassCastException.
      TransProgressView transferProgress = ViewBindings.findChildViewById(rootView, id);
      if (transferProgress == null) {
        break missingId;
      }

      id = R.id.tv_failed;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed.
      return new TransferItemBinding((FrameLayout) rootView, iconImage, transferProgress, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
