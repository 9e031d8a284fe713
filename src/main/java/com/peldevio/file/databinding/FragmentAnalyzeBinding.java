/*
 * Gives typed, non-null access to the views of the analyze tab layout. A caller gets an instance
 * from inflate, or from bind on a root it already has, and reads the public fields. bind looks up
 * each required child id in turn and builds the object only when every lookup succeeds. If any
 * view is missing, it throws and reports that view's resource name. The object holds no other
 * state.
 */
package com.peldevio.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;
import com.peldevio.view.RingColorProgressView;

/**
 * Views of the analyze tab (fragment_analyze): storage ring, five category bubbles, the category
 * grid and the analyze pop-up with its countdown.
 */
public final class FragmentAnalyzeBinding implements ViewBinding {
  /**
   * The root view handed to bind, cast to ConstraintLayout; getRoot returns it so the caller can
   * attach or display the whole tree.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPopupClose;

  @NonNull
  public final TextView btnAnalyze;

  @NonNull
  public final View analyzeBadge;

  @NonNull
  public final ConstraintLayout layoutStorage;

  @NonNull
  public final RingColorProgressView progressStorage;

  @NonNull
  public final TextView tvUsedSize;

  @NonNull
  public final TextView tvUsedUnit;

  @NonNull
  public final TextView tvStorageTotal;

  /**
   * The five bubbles are filled in order from the ids tv_file_path, tv_file_records, tv_date,
   * tv_msg4 and id_0368 in bind, so a renamed id in the layout has to be renamed there too.
   */
  @NonNull
  public final TextView bubble1;

  @NonNull
  public final TextView bubble2;

  @NonNull
  public final TextView bubble3;

  @NonNull
  public final TextView bubble4;

  @NonNull
  public final TextView bubble5;

  @NonNull
  public final RecyclerView rvAnalyze;

  @NonNull
  public final ConstraintLayout layoutPopup;

  @NonNull
  public final TextView btnPopupAction;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Only stores the views and checks nothing; bind is what makes sure every argument was actually
   * found.
   */
  public FragmentAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPopupClose,
      @NonNull TextView btnAnalyze,
      @NonNull View analyzeBadge,
      @NonNull ConstraintLayout layoutStorage,
      @NonNull RingColorProgressView progressStorage,
      @NonNull TextView tvUsedSize,
      @NonNull TextView tvUsedUnit,
      @NonNull TextView tvStorageTotal,
      @NonNull TextView bubble1,
      @NonNull TextView bubble2,
      @NonNull TextView bubble3,
      @NonNull TextView bubble4,
      @NonNull TextView bubble5,
      @NonNull RecyclerView rvAnalyze,
      @NonNull ConstraintLayout layoutPopup,
      @NonNull TextView btnPopupAction,
      @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.btnPopupClose = btnPopupClose;
    this.btnAnalyze = btnAnalyze;
    this.analyzeBadge = analyzeBadge;
    this.layoutStorage = layoutStorage;
    this.progressStorage = progressStorage;
    this.tvUsedSize = tvUsedSize;
    this.tvUsedUnit = tvUsedUnit;
    this.tvStorageTotal = tvStorageTotal;
    this.bubble1 = bubble1;
    this.bubble2 = bubble2;
    this.bubble3 = bubble3;
    this.bubble4 = bubble4;
    this.bubble5 = bubble5;
    this.rvAnalyze = rvAnalyze;
    this.layoutPopup = layoutPopup;
    this.btnPopupAction = btnPopupAction;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent build the root's layout params
    // from the XML without attaching it yet. The root is attached below only when asked, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyzeBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any break leaves this block and reaches the throw below; the only other way out is the
    // return at its end, once all seventeen children are found.
    missingId: {
      id = R.id.btn_popup_close;
      // Searches inside rootView's children for the id and returns null when nothing matches,
      // which triggers the break.
      ImageView btnPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupClose == null) {
        break missingId;
      }

      id = R.id.btn_analyze;
      TextView btnAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyze == null) {
        break missingId;
      }

      id = R.id.analyze_badge;
      View analyzeBadge = ViewBindings.findChildViewById(rootView, id);
      if (analyzeBadge == null) {
        break missingId;
      }

      id = R.id.layout_storage;
      ConstraintLayout layoutStorage = ViewBindings.findChildViewById(rootView, id);
      if (layoutStorage == null) {
        break missingId;
      }

      id = R.id.progress_storage;
      RingColorProgressView progressStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressStorage == null) {
        break missingId;
      }

      id = R.id.tv_used_size;
      TextView tvUsedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedSize == null) {
        break missingId;
      }

      id = R.id.tv_used_unit;
      TextView tvUsedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedUnit == null) {
        break missingId;
      }

      id = R.id.tv_storage_total;
      TextView tvStorageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageTotal == null) {
        break missingId;
      }

      id = R.id.tv_file_path;
      TextView bubble1 = ViewBindings.findChildViewById(rootView, id);
      if (bubble1 == null) {
        break missingId;
      }

      id = R.id.tv_file_records;
      TextView bubble2 = ViewBindings.findChildViewById(rootView, id);
      if (bubble2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView bubble3 = ViewBindings.findChildViewById(rootView, id);
      if (bubble3 == null) {
        break missingId;
      }

      id = R.id.tv_msg4;
      TextView bubble4 = ViewBindings.findChildViewById(rootView, id);
      if (bubble4 == null) {
        break missingId;
      }

      id = R.id.id_0368;
      TextView bubble5 = ViewBindings.findChildViewById(rootView, id);
      if (bubble5 == null) {
        break missingId;
      }

      id = R.id.rv_analyze;
      RecyclerView rvAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalyze == null) {
        break missingId;
      }

      id = R.id.layout_popup;
      ConstraintLayout layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }

      id = R.id.btn_popup_action;
      TextView btnPopupAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupAction == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new FragmentAnalyzeBinding((ConstraintLayout) rootView, btnPopupClose, btnAnalyze, analyzeBadge, layoutStorage, progressStorage, tvUsedSize, tvUsedUnit, tvStorageTotal, bubble1, bubble2, bubble3, bubble4, bubble5, rvAnalyze, layoutPopup, btnPopupAction, tvCountdown);
    }
    // Turns the numeric id into its full resource name for the message. For example, a layout
    // without tv_countdown fails here with that id's name after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
