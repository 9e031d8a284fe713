/*
 * Binds a layout rooted at a ConstraintLayout to a checkbox, two images, several text views and a
 * VideoPlayView, and keeps each as a final field. bind looks up eleven children in a fixed order.
 * It throws a NullPointerException naming the first ID it cannot find. Otherwise the constructor
 * stores the views unchanged, and getRoot returns the root.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;
import com.peldevio.view.video.VideoPlayView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox audioSetting;

  /**
   * audioSpeed is filled from the view with ID imageView.
   */
  @NonNull
  public final ImageView audioSpeed;

  @NonNull
  public final ImageView audioTti;

  @NonNull
  public final LinearLayout controlLayout;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Typed LinearLayout, matching the type bind reads under ID bottomConstraintLayout.
   */
  @NonNull
  public final LinearLayout bottomConstraintLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * rewindTitle is filled from the view with ID viewTitleText.
   */
  @NonNull
  public final TextView rewindTitle;

  @NonNull
  public final VideoPlayView videoPlayView;

  /**
   * Arguments are stored in the order given. Several share a type, including three
   * ConstraintLayout and three AppCompatTextView, so the call in bind must keep this exact order.
   */
  public ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox audioSetting, @NonNull ImageView audioSpeed,
      @NonNull ImageView audioTti, @NonNull LinearLayout controlLayout,
      @NonNull ConstraintLayout mainLayout, @NonNull LinearLayout bottomConstraintLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatTextView durationText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView titleText,
      @NonNull TextView rewindTitle, @NonNull VideoPlayView videoPlayView) {
    this.rootView = rootView;
    this.audioSetting = audioSetting;
    this.audioSpeed = audioSpeed;
    this.audioTti = audioTti;
    this.controlLayout = controlLayout;
    this.mainLayout = mainLayout;
    this.bottomConstraintLayout = bottomConstraintLayout;
    this.titleLayout = titleLayout;
    this.durationText = durationText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.rewindTitle = rewindTitle;
    this.videoPlayView = videoPlayView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block while id holds its ID, so the code after the
    // block can report which one was absent.
    missingId: {
      id = R.id.audioSetting;
      AppCompatCheckBox audioSetting = ViewBindings.findChildViewById(rootView, id);
      if (audioSetting == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView audioSpeed = ViewBindings.findChildViewById(rootView, id);
      if (audioSpeed == null) {
        break missingId;
      }

      id = R.id.audioTti;
      ImageView audioTti = ViewBindings.findChildViewById(rootView, id);
      if (audioTti == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing earlier view still gives the NullPointerException
      // first, while a root of the wrong type throws ClassCastException before
      // bottomConstraintLayout and later IDs are checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.bottomConstraintLayout;
      LinearLayout bottomConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomConstraintLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.durationText;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewTitleText;
      TextView rewindTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewindTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      VideoPlayView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // mainLayout fills both the rootView and the mainLayout parameters.
      return new ActivityVideoPlayerBinding(mainLayout, audioSetting, audioSpeed, audioTti,
          controlLayout, mainLayout, bottomConstraintLayout, titleLayout, durationText, timeText,
          titleText, rewindTitle, videoPlayView);
    }
    // Turns the last tried ID into a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
