/*
 * Wraps a view tree rooted at a ConstraintLayout and keeps direct references to sixteen
 * descendants found by id, plus the root view itself in two fields. Callers can then reach these
 * views without repeating id lookups. The static bind method walks the tree once and resolves each
 * required id in a fixed order. It either returns a fully populated instance or throws an
 * exception that names the first id it could not find. The constructor only stores its arguments
 * and does no checks, so an instance built directly can hold nulls.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumDetailBinding implements ViewBinding {
  /**
   * When bind builds the instance, this is the same object as rootLayout, because bind passes the
   * root view for both parameters.
   */
  public final ConstraintLayout container;

  /**
   * Bound to R.id.iv_back. Field names here do not follow the ids, so read bind before assuming
   * which view a field holds.
   */
  public final ImageView coverImage;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout headerLayout;

  /**
   * label1 to label10 take the ids in bind's order, from tv_connect_info to tv_title. The
   * declaration order here is not that order.
   */
  public final TextView label1;

  public final TextView label10;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final TextView label6;

  public final TextView label7;

  public final TextView label8;

  public final TextView label9;

  public final ConstraintLayout panelLayout;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  public final LinearLayout contentLayout;

  /**
   * The parameter order differs from the field declaration order. Several parameters share a type,
   * so swapping two TextViews or ConstraintLayouts still compiles; keep the order that bind uses.
   */
  public AlbumDetailBinding(ConstraintLayout rootLayout, ImageView coverImage,
      LinearLayout contentLayout, ConstraintLayout container,
      RecyclerView recyclerView, ConstraintLayout headerLayout,
      ConstraintLayout panelLayout, ConstraintLayout footerLayout,
      TextView label1, TextView label2, TextView label3,
      TextView label4, TextView label5, TextView label6,
      TextView label7, TextView label8, TextView label9,
      TextView label10) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.container = container;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.panelLayout = panelLayout;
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
    this.label10 = label10;
  }

  /**
   * Returns the rootLayout given to the constructor; when bind builds the instance, that is the
   * view passed to bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Expects the inflated layout root, which must be a ConstraintLayout. A root of another type
   * passes the first two lookups and then fails the cast below with ClassCastException, not with
   * the missing-id error.
   */
  public static AlbumDetailBinding bind(View view) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // The code after the block can therefore report exactly which view was absent, but it reports
    // only the first missing one.
    missingId: {
      id = R.id.iv_back;
      ImageView coverImage = ViewBindings.findChildViewById(view, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.rcv_dev_info_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root itself serves as container, so it needs no lookup or null check.
      ConstraintLayout container = (ConstraintLayout) view;

      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.step1_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.step2_layout;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(view, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.tv_connect_info;
      TextView label1 = ViewBindings.findChildViewById(view, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_cur_device;
      TextView label2 = ViewBindings.findChildViewById(view, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_rcv_device;
      TextView label3 = ViewBindings.findChildViewById(view, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.tv_select_device;
      TextView label4 = ViewBindings.findChildViewById(view, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.tv_select_files;
      TextView label5 = ViewBindings.findChildViewById(view, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView label6 = ViewBindings.findChildViewById(view, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.tv_step1_tip;
      TextView label7 = ViewBindings.findChildViewById(view, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.tv_step2_tip;
      TextView label8 = ViewBindings.findChildViewById(view, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView label9 = ViewBindings.findChildViewById(view, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView label10 = ViewBindings.findChildViewById(view, id);
      if (label10 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root is cast again here to fill
      // rootLayout.
      return new AlbumDetailBinding((ConstraintLayout) view, coverImage, contentLayout, container,
          recyclerView, headerLayout, panelLayout, footerLayout, label1, label2, label3, label4,
          label5, label6, label7, label8, label9, label10);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a layout that lacks tv_tip gives a message ending in id/tv_tip.
    String missingId = view.getResources().getResourceName(id);
    // An unchecked NullPointerException signals a layout that does not match this binding, so bind
    // never returns null to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
