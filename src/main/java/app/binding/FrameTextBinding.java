/*
 * Wraps an already-inflated tree, rooted in a ConstraintLayout, that holds two frame panels and
 * three text views looked up by id. There is no inflate method, so callers inflate elsewhere and
 * call bind. bind returns a binding only when all five children are found; otherwise it throws
 * naming the first absent id.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.next_layout.
   */
  @NonNull
  public final FrameLayout leftPanel;

  /**
   * Bound from R.id.pre_layout.
   */
  @NonNull
  public final FrameLayout rightPanel;

  /**
   * Bound from R.id.tv_indicator; subtitleView and valueView come from tv_next and tv_pre.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  public FrameTextBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout leftPanel,
      @NonNull FrameLayout rightPanel, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up next_layout, pre_layout, tv_indicator, tv_next and tv_pre in turn. If tv_next were
   * missing, the break fires with id equal to R.id.tv_next and the later tv_pre lookup never runs.
   */
  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.next_layout;
      FrameLayout leftPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.pre_layout;
      FrameLayout rightPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FrameTextBinding((ConstraintLayout) rootView, leftPanel, rightPanel, titleView,
          subtitleView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
