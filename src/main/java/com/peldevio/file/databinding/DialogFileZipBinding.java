/*
 * Builds a typed holder for the views of the dialog_file_zip layout, so callers reach nineteen
 * views, the ConstraintLayout root included, through final fields instead of repeated lookups.
 * inflate creates the view tree from the layout and passes its root to bind. bind looks up each
 * child by resource id in a fixed order, then either builds the binding or throws on the first id
 * it cannot find. Once built, the object holds only these references and no other state, and
 * getRoot returns the root.
 */
package com.peldevio.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;
import com.peldevio.view.LayerLinearLayout;

/**
 * Instances cannot change: every field is final and is assigned once in the constructor.
 */
public final class DialogFileZipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox dialogFileZipCheckBox;

  @NonNull
  public final LinearLayout dialogFileZipCompressed;

  @NonNull
  public final EditText dialogFileZipEditText;

  @NonNull
  public final LayerLinearLayout dialogFileZipLayout;

  @NonNull
  public final ImageView dialogFileZipLimit;

  @NonNull
  public final ProgressBar dialogFileZipProgressBar;

  @NonNull
  public final RecyclerView dialogFileZipRecycler;

  @NonNull
  public final LayerLinearLayout dialogFileZipSecondLayout;

  @NonNull
  public final RelativeLayout dialogFileZipSelLayout;

  @NonNull
  public final TextView dialogFileZipText1;

  @NonNull
  public final TextView dialogFileZipText2;

  @NonNull
  public final TextView dialogFileZipText3;

  @NonNull
  public final TextView dialogFileZipText4;

  /**
   * Filled from the id dialog_shared_text_3 rather than an id named after this field; see bind.
   */
  @NonNull
  public final TextView dialogFileZipTextView1;

  @NonNull
  public final TextView dialogFileZipTextView2;

  @NonNull
  public final TextView dialogFileZipTextView3;

  @NonNull
  public final TextView dialogFileZipTextView4;

  @NonNull
  public final LinearLayout dialogFileZipUnique;

  /**
   * Only assigns the given references and checks none of them against null. bind is the path that
   * guarantees every argument was actually found in the layout.
   */
  public DialogFileZipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox dialogFileZipCheckBox, @NonNull LinearLayout dialogFileZipCompressed,
      @NonNull EditText dialogFileZipEditText, @NonNull LayerLinearLayout dialogFileZipLayout,
      @NonNull ImageView dialogFileZipLimit, @NonNull ProgressBar dialogFileZipProgressBar,
      @NonNull RecyclerView dialogFileZipRecycler,
      @NonNull LayerLinearLayout dialogFileZipSecondLayout,
      @NonNull RelativeLayout dialogFileZipSelLayout, @NonNull TextView dialogFileZipText1,
      @NonNull TextView dialogFileZipText2, @NonNull TextView dialogFileZipText3,
      @NonNull TextView dialogFileZipText4, @NonNull TextView dialogFileZipTextView1,
      @NonNull TextView dialogFileZipTextView2, @NonNull TextView dialogFileZipTextView3,
      @NonNull TextView dialogFileZipTextView4, @NonNull LinearLayout dialogFileZipUnique) {
    this.rootView = rootView;
    this.dialogFileZipCheckBox = dialogFileZipCheckBox;
    this.dialogFileZipCompressed = dialogFileZipCompressed;
    this.dialogFileZipEditText = dialogFileZipEditText;
    this.dialogFileZipLayout = dialogFileZipLayout;
    this.dialogFileZipLimit = dialogFileZipLimit;
    this.dialogFileZipProgressBar = dialogFileZipProgressBar;
    this.dialogFileZipRecycler = dialogFileZipRecycler;
    this.dialogFileZipSecondLayout = dialogFileZipSecondLayout;
    this.dialogFileZipSelLayout = dialogFileZipSelLayout;
    this.dialogFileZipText1 = dialogFileZipText1;
    this.dialogFileZipText2 = dialogFileZipText2;
    this.dialogFileZipText3 = dialogFileZipText3;
    this.dialogFileZipText4 = dialogFileZipText4;
    this.dialogFileZipTextView1 = dialogFileZipTextView1;
    this.dialogFileZipTextView2 = dialogFileZipTextView2;
    this.dialogFileZipTextView3 = dialogFileZipTextView3;
    this.dialogFileZipTextView4 = dialogFileZipTextView4;
    this.dialogFileZipUnique = dialogFileZipUnique;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates dialog_file_zip and binds it in one step. With attachToParent true the parent must
   * not be null, because the root is added to it with addView. With false the parent may be null;
   * a non-null parent then only shapes the root's layout parameters.
   */
  @NonNull
  public static DialogFileZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that LayoutInflater returns the inflated root rather than
    // the parent, which is what bind needs. A non-null parent still lets the inflater generate
    // matching LayoutParams from the layout's attributes.
    View root = inflater.inflate(R.layout.dialog_file_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws, so inflate never returns a partly filled binding. When
    // attachToParent was true, the root has already been added to parent by the time bind throws.
    return bind(root);
  }

  /**
   * Validates and wraps an already inflated tree. rootView must be a ConstraintLayout whose
   * descendants carry all eighteen ids looked up below.
   */
  @NonNull
  public static DialogFileZipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A labeled block is used so that every failed lookup breaks out with id still holding the id
    // it just tried, and one throw site below can name it. Example: if dialog_file_zip_limit is
    // absent, the first four lookups succeed, id holds R.id.dialog_file_zip_limit at the break,
    // and the later lookups never run.
    missingId: {
      id = R.id.dialog_file_zip_check_box;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its generic result is cast at this assignment, so a view of another class under this id
      // throws ClassCastException here instead of reaching the break.
      CheckBox dialogFileZipCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipCheckBox == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_compressed;
      LinearLayout dialogFileZipCompressed = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipCompressed == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_edit_text;
      EditText dialogFileZipEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipEditText == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_layout;
      LayerLinearLayout dialogFileZipLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipLayout == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_limit;
      ImageView dialogFileZipLimit = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipLimit == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_progress_bar;
      ProgressBar dialogFileZipProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipProgressBar == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_recycler;
      RecyclerView dialogFileZipRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipRecycler == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_second_layout;
      LayerLinearLayout dialogFileZipSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipSecondLayout == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_sel_layout;
      RelativeLayout dialogFileZipSelLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipSelLayout == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_text_1;
      TextView dialogFileZipText1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipText1 == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_text_2;
      TextView dialogFileZipText2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipText2 == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_text_3;
      TextView dialogFileZipText3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipText3 == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_text_4;
      TextView dialogFileZipText4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipText4 == null) {
        break missingId;
      }

      // The id used here is the shared dialog_shared_text_3, not a dialog_file_zip id. The search
      // stays inside this rootView, so the same id in other layouts does not interfere.
      id = R.id.dialog_shared_text_3;
      TextView dialogFileZipTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipTextView1 == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_text_view_2;
      TextView dialogFileZipTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipTextView2 == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_text_view_3;
      TextView dialogFileZipTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipTextView3 == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_text_view_4;
      TextView dialogFileZipTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipTextView4 == null) {
        break missingId;
      }

      id = R.id.dialog_file_zip_unique;
      LinearLayout dialogFileZipUnique = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileZipUnique == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the root itself to be
      // a ConstraintLayout; any other root type throws ClassCastException even though every child
      // was found.
      return new DialogFileZipBinding((ConstraintLayout) rootView, dialogFileZipCheckBox,
          dialogFileZipCompressed, dialogFileZipEditText, dialogFileZipLayout, dialogFileZipLimit,
          dialogFileZipProgressBar, dialogFileZipRecycler, dialogFileZipSecondLayout,
          dialogFileZipSelLayout, dialogFileZipText1, dialogFileZipText2, dialogFileZipText3,
          dialogFileZipText4, dialogFileZipTextView1, dialogFileZipTextView2, dialogFileZipTextView3,
          dialogFileZipTextView4, dialogFileZipUnique);
    }
    // Reached only through a break. getResourceName yields a name of the form package:id/entry,
    // for example com.peldevio.file:id/dialog_file_zip_limit.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through inflate and its callers without a throws
    // clause. It is a NullPointerException by type only; no null is dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
