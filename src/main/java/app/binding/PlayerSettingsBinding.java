/*
 * Holds direct references to a root ConstraintLayout and to the twenty-two views that bind finds
 * under it. These are three ConstraintLayouts, an ImageView, a ProgressBar, two RadioButtons and a
 * RadioGroup, a RecyclerView and a FastScrollRecyclerView, two SeekBars, nine TextViews and a
 * plain View. bind resolves each id in a fixed order and returns a populated instance, or throws
 * an exception naming the first id it could not find. The constructor only stores its arguments,
 * so building an instance directly skips those checks.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class PlayerSettingsBinding implements ViewBinding {
  /**
   * Set to the root view by bind, so it is the same object as rootLayout, not a separate
   * descendant.
   */
  public final ConstraintLayout contentLayout;

  public final ConstraintLayout controlsLayout;

  /**
   * Typed as a plain View, so bind accepts a view of any class under view_divider.
   */
  public final View dividerView;

  /**
   * This type comes from the recyclerview_fastscroll library. The generic lookup result is cast on
   * assignment, so a view with id rv_page of another type fails with ClassCastException at that
   * line.
   */
  public final FastScrollRecyclerView fastScrollRecyclerView;

  public final ConstraintLayout footerLayout;

  public final ImageView iconView;

  /**
   * label1 to label9 take the ids in bind's order, from tv_add_watermark to
   * tv_wm_transparency_value.
   */
  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final TextView label6;

  public final TextView label7;

  public final TextView label8;

  public final TextView label9;

  public final ConstraintLayout panelLayout;

  public final ProgressBar progressBar;

  /**
   * bind finds radioButton1, radioButton2 and radioGroup independently and does not check that the
   * buttons sit inside that group.
   */
  public final RadioButton radioButton1;

  public final RadioButton radioButton2;

  public final RadioGroup radioGroup;

  public final RecyclerView recyclerView;

  /**
   * seekBar1 is bound to seekbar_size and seekBar2 to seekbar_transparency; the numbers in the
   * names carry only bind's order.
   */
  public final SeekBar seekBar1;

  public final SeekBar seekBar2;

  public final ConstraintLayout rootLayout;

  /**
   * Takes twenty-four parameters, with many adjacent ones sharing a type: nine TextViews, two
   * RadioButtons, two SeekBars and several ConstraintLayouts. Swapped arguments of the same type
   * still compile, so keep the order that bind uses.
   */
  public PlayerSettingsBinding(ConstraintLayout rootLayout,
      ConstraintLayout panelLayout, ImageView iconView,
      ProgressBar progressBar, RadioButton radioButton1,
      RadioButton radioButton2, RadioGroup radioGroup,
      ConstraintLayout contentLayout, RecyclerView recyclerView,
      FastScrollRecyclerView fastScrollRecyclerView, SeekBar seekBar1,
      SeekBar seekBar2, ConstraintLayout controlsLayout,
      ConstraintLayout footerLayout, TextView label1, TextView label2,
      TextView label3, TextView label4, TextView label5,
      TextView label6, TextView label7, TextView label8,
      TextView label9, View dividerView) {
    this.rootLayout = rootLayout;
    this.panelLayout = panelLayout;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.fastScrollRecyclerView = fastScrollRecyclerView;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.controlsLayout = controlsLayout;
    this.footerLayout = footerLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.dividerView = dividerView;
  }

  /**
   * Returns rootLayout; when bind builds the instance, that is the view passed to bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Expects the inflated root, but does not check that it is a ConstraintLayout until the cast
   * after the sixth lookup. A wrong root type therefore ends in ClassCastException, once
   * bottom_container through rg_modes have been found.
   */
  public static PlayerSettingsBinding bind(View view) {
    int id;
    // Each null lookup breaks out here with id left at the id just tried. The message then names
    // only the first absent view, even if several are missing.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(view, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView iconView = ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb_mode_fill;
      RadioButton radioButton1 = ViewBindings.findChildViewById(view, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rb_mode_single;
      RadioButton radioButton2 = ViewBindings.findChildViewById(view, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rg_modes;
      RadioGroup radioGroup = ViewBindings.findChildViewById(view, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Taken from the root itself, so no lookup or null check applies to it.
      ConstraintLayout contentLayout = (ConstraintLayout) view;

      id = R.id.rv_colors;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_page;
      FastScrollRecyclerView fastScrollRecyclerView = ViewBindings.findChildViewById(view, id);
      if (fastScrollRecyclerView == null) {
        break missingId;
      }

      id = R.id.seekbar_size;
      SeekBar seekBar1 = ViewBindings.findChildViewById(view, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekbar_transparency;
      SeekBar seekBar2 = ViewBindings.findChildViewById(view, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.setting_container;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(view, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_watermark;
      TextView label1 = ViewBindings.findChildViewById(view, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_modify_watermark;
      TextView label2 = ViewBindings.findChildViewById(view, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_remove_watermark;
      TextView label3 = ViewBindings.findChildViewById(view, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView label4 = ViewBindings.findChildViewById(view, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.tv_to_save;
      TextView label5 = ViewBindings.findChildViewById(view, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.tv_wm_size;
      TextView label6 = ViewBindings.findChildViewById(view, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.tv_wm_size_value;
      TextView label7 = ViewBindings.findChildViewById(view, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.tv_wm_transparency;
      TextView label8 = ViewBindings.findChildViewById(view, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.tv_wm_transparency_value;
      TextView label9 = ViewBindings.findChildViewById(view, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(view, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return non-null. The root view is passed as both
      // rootLayout and contentLayout.
      return new PlayerSettingsBinding((ConstraintLayout) view, panelLayout, iconView, progressBar,
          radioButton1, radioButton2, radioGroup, contentLayout, recyclerView,
          fastScrollRecyclerView, seekBar1, seekBar2, controlsLayout, footerLayout, label1, label2,
          label3, label4, label5, label6, label7, label8, label9, dividerView);
    }
    // Maps the failing numeric id to its resource name for the message. For example, a layout
    // without view_divider gives a message ending in id/view_divider.
    String missingId = view.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so a layout mismatch reaches callers as a crash unless
    // they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
