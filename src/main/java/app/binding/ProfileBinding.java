/*
 * Wraps an inflated profile-style layout whose root is a ConstraintLayout, exposing two
 * ImageViews, a title ConstraintLayout and five TextViews. There is no inflate method, so bind is
 * the only way to build a binding. It either finds every child by id or throws with the first
 * missing id's name.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Refers to the root view itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  /**
   * Arguments follow the order in which bind produces them. Five TextViews come last, so a
   * positional swap would compile and show text in the wrong view.
   */
  public ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull ConstraintLayout cardLayout,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView ageText,
      @NonNull TextView cityText, @NonNull TextView nameText, @NonNull TextView phoneText,
      @NonNull TextView emailText) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.cardLayout = cardLayout;
    this.cityText = cityText;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is set before each search, so after a break it still names the view that was not found.
    // The searches run in alphabetical order of id name, from iv_back to tv_title.
    missingId: {
      id = R.id.iv_back;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so this step cannot fail for a missing view.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.title_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // The root is cast once more, so rootView and cardLayout receive the same object.
      return new ProfileBinding((ConstraintLayout) rootView, avatarImage, badgeImage, cardLayout,
          infoLayout, ageText, cityText, nameText, phoneText, emailText);
    }
    // Reports the last id tried. For example, if tv_save is missing, the lookups through tv_name
    // passed and the message names tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
