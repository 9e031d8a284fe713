package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldevio.base.list.RvEmptyView;
import com.peldevio.view.MaskConstraintLayout;
import com.peldevio.view.MaskView;

import g1.a_2;
import g1.b_2;

/**
 * Holds typed references to every required view of the search page layout. bind fills all of them
 * or throws, so code holding an instance from bind never sees a null field.
 */
public final class SearchPageBinding implements a_2 {
  @NonNull
  public final MaskConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RvEmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivDefault1;

  @NonNull
  public final ImageView ivDefault2;

  @NonNull
  public final ImageView ivDefault3;

  @NonNull
  public final ImageView ivDefault4;

  @NonNull
  public final ImageView ivDefault5;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ConstraintLayout menuContent;

  @NonNull
  public final MaskView menuMask;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final LinearLayout searchArea;

  @NonNull
  public final LinearLayout searchKeyword;

  @NonNull
  public final ConstraintLayout searchTab;

  @NonNull
  public final ConstraintLayout sortArea;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatTextView tvItem1;

  @NonNull
  public final AppCompatTextView tvItem2;

  @NonNull
  public final AppCompatTextView tvItem3;

  @NonNull
  public final AppCompatTextView tvItem4;

  @NonNull
  public final AppCompatTextView tvItem5;

  @NonNull
  public final TextView tvSearchDefaultTitle;

  @NonNull
  public final TextView tvSearchDefaultTitle1;

  @NonNull
  public final TextView tvSearchDefaultTitle2;

  @NonNull
  public final View vDivider;

  public SearchPageBinding(@NonNull MaskConstraintLayout rootView, @NonNull EditText editSearch,
      @NonNull RvEmptyView emptyView, @NonNull ImageView ivBack, @NonNull ImageView ivDefault,
      @NonNull ImageView ivDefault1, @NonNull ImageView ivDefault2, @NonNull ImageView ivDefault3,
      @NonNull ImageView ivDefault4, @NonNull ImageView ivDefault5,
      @NonNull LinearLayout llEmpty, @NonNull ConstraintLayout menuContent,
      @NonNull MaskView menuMask, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvResult,
      @NonNull LinearLayout searchArea, @NonNull LinearLayout searchKeyword,
      @NonNull ConstraintLayout searchTab, @NonNull ConstraintLayout sortArea,
      @NonNull ConstraintLayout topLayout, @NonNull AppCompatTextView tvItem1,
      @NonNull AppCompatTextView tvItem2, @NonNull AppCompatTextView tvItem3,
      @NonNull AppCompatTextView tvItem4, @NonNull AppCompatTextView tvItem5,
      @NonNull TextView tvSearchDefaultTitle, @NonNull TextView tvSearchDefaultTitle1,
      @NonNull TextView tvSearchDefaultTitle2, @NonNull View vDivider) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivDefault = ivDefault;
    this.ivDefault1 = ivDefault1;
    this.ivDefault2 = ivDefault2;
    this.ivDefault3 = ivDefault3;
    this.ivDefault4 = ivDefault4;
    this.ivDefault5 = ivDefault5;
    this.llEmpty = llEmpty;
    this.menuContent = menuContent;
    this.menuMask = menuMask;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.rvResult = rvResult;
    this.searchArea = searchArea;
    this.searchKeyword = searchKeyword;
    this.searchTab = searchTab;
    this.sortArea = sortArea;
    this.topLayout = topLayout;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvSearchDefaultTitle = tvSearchDefaultTitle;
    this.tvSearchDefaultTitle1 = tvSearchDefaultTitle1;
    this.tvSearchDefaultTitle2 = tvSearchDefaultTitle2;
    this.vDivider = vDivider;
  }

  /**
   * Narrows the return type to MaskConstraintLayout, so callers reach its own methods without
   * casting.
   */
  @Override
  @NonNull
  public MaskConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child of rootView in the order listed and stops at the first missing
   * one. A view found under an expected ID but of another class throws ClassCastException at its
   * cast, not the missing-view error.
   */
  @NonNull
  public static SearchPageBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Every break from this block means one lookup returned null. The only normal exit is the
    // return at its end.
    missingId: {
      id = 2131362038;
      EditText editSearch = (EditText) b_2.a(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = 2131362041;
      RvEmptyView emptyView = (RvEmptyView) b_2.a(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131362184;
      ImageView ivBack = (ImageView) b_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131362186;
      ImageView ivDefault = (ImageView) b_2.a(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = 2131362187;
      ImageView ivDefault1 = (ImageView) b_2.a(rootView, id);
      if (ivDefault1 == null) {
        break missingId;
      }

      id = 2131362188;
      ImageView ivDefault2 = (ImageView) b_2.a(rootView, id);
      if (ivDefault2 == null) {
        break missingId;
      }

      id = 2131362215;
      ImageView ivDefault3 = (ImageView) b_2.a(rootView, id);
      if (ivDefault3 == null) {
        break missingId;
      }

      id = 2131362217;
      ImageView ivDefault4 = (ImageView) b_2.a(rootView, id);
      if (ivDefault4 == null) {
        break missingId;
      }

      id = 2131362218;
      ImageView ivDefault5 = (ImageView) b_2.a(rootView, id);
      if (ivDefault5 == null) {
        break missingId;
      }

      id = 2131362352;
      LinearLayout llEmpty = (LinearLayout) b_2.a(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = 2131362353;
      ConstraintLayout menuContent = (ConstraintLayout) b_2.a(rootView, id);
      if (menuContent == null) {
        break missingId;
      }

      id = 2131362354;
      MaskView menuMask = (MaskView) b_2.a(rootView, id);
      if (menuMask == null) {
        break missingId;
      }

      id = 2131362371;
      ProgressBar progress = (ProgressBar) b_2.a(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131362426;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) b_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131362456;
      RecyclerView rvResult = (RecyclerView) b_2.a(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = 2131362487;
      LinearLayout searchArea = (LinearLayout) b_2.a(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = 2131362634;
      LinearLayout searchKeyword = (LinearLayout) b_2.a(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = 2131362636;
      ConstraintLayout searchTab = (ConstraintLayout) b_2.a(rootView, id);
      if (searchTab == null) {
        break missingId;
      }

      id = 2131362637;
      ConstraintLayout sortArea = (ConstraintLayout) b_2.a(rootView, id);
      if (sortArea == null) {
        break missingId;
      }

      id = 2131362639;
      ConstraintLayout topLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131362682;
      AppCompatTextView tvItem1 = (AppCompatTextView) b_2.a(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = 2131362690;
      AppCompatTextView tvItem2 = (AppCompatTextView) b_2.a(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = 2131362747;
      AppCompatTextView tvItem3 = (AppCompatTextView) b_2.a(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = 2131362748;
      AppCompatTextView tvItem4 = (AppCompatTextView) b_2.a(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = 2131362807;
      AppCompatTextView tvItem5 = (AppCompatTextView) b_2.a(rootView, id);
      if (tvItem5 == null) {
        break missingId;
      }

      id = 2131362826;
      TextView tvSearchDefaultTitle = (TextView) b_2.a(rootView, id);
      if (tvSearchDefaultTitle == null) {
        break missingId;
      }

      id = 2131362827;
      TextView tvSearchDefaultTitle1 = (TextView) b_2.a(rootView, id);
      if (tvSearchDefaultTitle1 == null) {
        break missingId;
      }

      id = 2131362830;
      TextView tvSearchDefaultTitle2 = (TextView) b_2.a(rootView, id);
      if (tvSearchDefaultTitle2 == null) {
        break missingId;
      }

      id = 2131362877;
      // No cast is needed because the field is a plain View, so any view class with this ID
      // satisfies it.
      View vDivider = b_2.a(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // rootView is cast only here, after all children were found. A root that is not a
      // MaskConstraintLayout therefore fails with ClassCastException only when every lookup
      // succeeded.
      return new SearchPageBinding((MaskConstraintLayout) rootView, editSearch, emptyView, ivBack,
          ivDefault, ivDefault1, ivDefault2, ivDefault3, ivDefault4, ivDefault5, llEmpty,
          menuContent, menuMask, progress, refreshLayout, rvResult, searchArea, searchKeyword,
          searchTab, sortArea, topLayout, tvItem1, tvItem2, tvItem3, tvItem4, tvItem5,
          tvSearchDefaultTitle, tvSearchDefaultTitle1, tvSearchDefaultTitle2, vDivider);
    }
    // Converts the failing ID to its resource name for the message. An ID unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Callers catching this failure must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
