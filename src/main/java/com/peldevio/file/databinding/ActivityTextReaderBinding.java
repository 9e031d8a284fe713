/*
 * Binds twenty-seven views of one inflated layout rooted at a ConstraintLayout, among them four
 * radio buttons and a radio group, a RecyclerView and two views of custom layout classes. bind
 * looks up twenty-five child IDs in a fixed order and casts the root midway. At the first lookup
 * that returns null, it throws a NullPointerException naming that ID. Once all are found, the
 * constructor stores them, with the root serving as both rootView and containerLayout, and getRoot
 * returns it to whoever attaches the layout.
 */
package com.peldevio.file.databinding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.LayerLinearLayout;
import com.peldevio.view.LayerMaskConstraintLayout;

public final class ActivityTextReaderBinding implements ViewBinding {
  /**
   * Same object as containerLayout, because bind supplies the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final TextView prevText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RadioButton radioHuge;

  @NonNull
  public final RadioButton radioMedium;

  @NonNull
  public final RadioButton radioLarge;

  @NonNull
  public final RadioButton radioSmall;

  @NonNull
  public final RadioGroup sizeGroup;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final LayerLinearLayout layerPanel;

  @NonNull
  public final LayerMaskConstraintLayout maskLayout;

  @NonNull
  public final TextView bookmarkText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView fontSizeText;

  @NonNull
  public final TextView themeText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, like overlayView, so the view behind it may be of any class.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View overlayView;

  /**
   * Stores the arguments unchanged; no null checks run here, so only bind ensures that each one is
   * non-null.
   */
  public ActivityTextReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox selectCheckBox, @NonNull ImageView thumbnailImage,
      @NonNull TextView nextText, @NonNull TextView pageText, @NonNull TextView prevText,
      @NonNull TextView progressText, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull ProgressBar loadingProgress,
      @NonNull RadioButton radioHuge, @NonNull RadioButton radioMedium,
      @NonNull RadioButton radioLarge, @NonNull RadioButton radioSmall,
      @NonNull RadioGroup sizeGroup, @NonNull ConstraintLayout containerLayout,
      @NonNull RecyclerView chapterList, @NonNull ConstraintLayout menuLayout,
      @NonNull LayerLinearLayout layerPanel, @NonNull LayerMaskConstraintLayout maskLayout,
      @NonNull TextView bookmarkText, @NonNull TextView contentText,
      @NonNull TextView fontSizeText, @NonNull TextView themeText, @NonNull TextView titleText,
      @NonNull View dividerView, @NonNull View overlayView) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.thumbnailImage = thumbnailImage;
    this.nextText = nextText;
    this.pageText = pageText;
    this.prevText = prevText;
    this.progressText = progressText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.loadingProgress = loadingProgress;
    this.radioHuge = radioHuge;
    this.radioMedium = radioMedium;
    this.radioLarge = radioLarge;
    this.radioSmall = radioSmall;
    this.sizeGroup = sizeGroup;
    this.containerLayout = containerLayout;
    this.chapterList = chapterList;
    this.menuLayout = menuLayout;
    this.layerPanel = layerPanel;
    this.maskLayout = maskLayout;
    this.bookmarkText = bookmarkText;
    this.contentText = contentText;
    this.fontSizeText = fontSizeText;
    this.themeText = themeText;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root, which is also containerLayout.
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains all twenty-five IDs, each with a view
   * of its local's type; the first unmet requirement throws, so a partly filled binding is never
   * returned.
   */
  @NonNull
  public static ActivityTextReaderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a missing view can be reported by name.
    int id;
    // A break from any check jumps over the return to the error report, so the lookups after the
    // failing one never run.
    missingId: {
      id = R.id.select_check_box;
      // The generic result is cast implicitly on assignment, so a view under this ID that is not a
      // CheckBox throws ClassCastException rather than the missing-view error.
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.iv_img_blur;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.iv_import;
      TextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      id = R.id.prev_text;
      TextView prevText = ViewBindings.findChildViewById(rootView, id);
      if (prevText == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.pmn_grant_tip_layout;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rb_save_img;
      // Each radio button is looked up from the root by its own ID, not through sizeGroup, so any
      // one that is absent aborts the bind even if the group is present.
      RadioButton radioHuge = ViewBindings.findChildViewById(rootView, id);
      if (radioHuge == null) {
        break missingId;
      }

      id = R.id.rb_search_scope_public;
      RadioButton radioMedium = ViewBindings.findChildViewById(rootView, id);
      if (radioMedium == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RadioButton radioLarge = ViewBindings.findChildViewById(rootView, id);
      if (radioLarge == null) {
        break missingId;
      }

      id = R.id.radio_small;
      RadioButton radioSmall = ViewBindings.findChildViewById(rootView, id);
      if (radioSmall == null) {
        break missingId;
      }

      id = R.id.rg_search_scope;
      // The group is checked after its buttons, so when a button is missing the message names the
      // button, not the group.
      RadioGroup sizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (sizeGroup == null) {
        break missingId;
      }

      // The root is cast after fourteen lookups succeed: a root of another class that holds those
      // fourteen views throws ClassCastException here, while an earlier missing view is reported
      // first.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.rv_format;
      RecyclerView chapterList = ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // LayerLinearLayout and LayerMaskConstraintLayout must match the views found under these
      // IDs, either exactly or as superclasses, or the implicit cast throws.
      LayerLinearLayout layerPanel = ViewBindings.findChildViewById(rootView, id);
      if (layerPanel == null) {
        break missingId;
      }

      id = R.id.mask_layout_340;
      LayerMaskConstraintLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg2;
      TextView bookmarkText = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkText == null) {
        break missingId;
      }

      id = R.id.tv_new_dir;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_pdf_merge;
      TextView fontSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeText == null) {
        break missingId;
      }

      id = R.id.tv_pdf_split;
      TextView themeText = ViewBindings.findChildViewById(rootView, id);
      if (themeText == null) {
        break missingId;
      }

      id = R.id.tv_read_percent;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      // The last two lookups accept any view class because both locals are plain View, so only a
      // view's absence can fail them.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tv_title_album;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // containerLayout is passed first and again sixteenth, filling rootView and containerLayout
      // with the same root.
      return new ActivityTextReaderBinding(containerLayout, selectCheckBox, thumbnailImage,
          nextText, pageText, prevText, progressText, leftPanel, rightPanel, loadingProgress,
          radioHuge, radioMedium, radioLarge, radioSmall, sizeGroup, containerLayout,
          chapterList, menuLayout, layerPanel, maskLayout, bookmarkText, contentText,
          fontSizeText, themeText, titleText, dividerView, overlayView);
    }
    // id still holds the failed ID: if tv_read_percent is absent, for example, every lookup before
    // it has passed and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout without one of the views fail at bind time rather than when a
    // field is first accessed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
