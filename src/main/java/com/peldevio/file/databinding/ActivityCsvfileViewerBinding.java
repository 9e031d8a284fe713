/*
 * Holds typed references to the CSV viewer's views, namely an image, a progress bar, the table and
 * a title view, under a ConstraintLayout root. bind looks each child up by id, breaks out of a
 * labelled block on the first null and then throws NullPointerException naming that id; otherwise
 * it builds the binding through the constructor.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellezo.docxreader.widgets.tableview.TableView;
import com.peldevio.file.R;
import com.peldevio.view.ReaderTitleView;

public final class ActivityCsvfileViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TableView tableView;

  @NonNull
  public final ReaderTitleView titleView;

  public ActivityCsvfileViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout contentLayout, @NonNull TableView tableView,
      @NonNull ReaderTitleView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.tableView = tableView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsvfileViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids: imageView is bound from imageView2 and progressBar from
      // progressBar2, so layout changes must keep those id names.
      id = R.id.imageView2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tableView;
      // TableView comes from a separate widget library; the typed assignment fails with
      // ClassCastException if the id names a view of another class.
      TableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.titleView;
      ReaderTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityCsvfileViewerBinding((ConstraintLayout) rootView, imageView, progressBar,
          contentLayout, tableView, titleView);
    }
    // id holds the last lookup attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
