/*
 * Binds the views of a file scanning screen from a root that is already inflated; there is no
 * inflate method, so the caller must supply a tree whose root is a ConstraintLayout. bind looks up
 * eleven children in order and then builds the instance with all thirteen final fields set at
 * once. The root fills two fields, rootView and scanLayout. A child that cannot be found ends bind
 * with a NullPointerException that names its resource.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.bisns.analysis.clean.scan.FileScanningView;

public final class FileScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView, because bind passes the root for both fields; a change made
   * through either one affects the same view.
   */
  @NonNull
  public final ConstraintLayout scanLayout;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final FileScanningView scanView;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView pathText;

  @NonNull
  public final View divider;

  public FileScanBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout emptyContainer,
      @NonNull CheckBox checkBox, @NonNull ImageView imageView,
      @NonNull LinearLayout toolbarLayout, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout scanLayout, @NonNull RecyclerView fileList,
      @NonNull FileScanningView scanView, @NonNull ConstraintLayout summaryLayout,
      @NonNull TextView summaryText, @NonNull TextView pathText, @NonNull View divider) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.toolbarLayout = toolbarLayout;
    this.progressBar = progressBar;
    this.scanLayout = scanLayout;
    this.fileList = fileList;
    this.scanView = scanView;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.pathText = pathText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the same labelled-block scheme: id is updated before each lookup, the first null breaks
   * out, and the message reports that id. If the root is not a ViewGroup, the first lookup already
   * returns null, so the error names ad_container.
   */
  public static FileScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.opr_layout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.pb_loading_data;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root here, between lookups, means a root of another type throws
      // ClassCastException only after the first five children were found. If one of those five is
      // missing, the NullPointerException comes first.
      ConstraintLayout scanLayout = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.scanning_layout;
      // The generic lookup is cast to FileScanningView on assignment, so a view of another type
      // under scanning_layout throws ClassCastException, not the missing-view error.
      FileScanningView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView pathText = ViewBindings.findChildViewById(rootView, id);
      if (pathText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new FileScanBinding((ConstraintLayout) rootView, emptyContainer, checkBox, imageView,
          toolbarLayout, progressBar, scanLayout, fileList, scanView, summaryLayout, summaryText,
          pathText, divider);
    }
    // Builds the message from the id left over from the step that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
