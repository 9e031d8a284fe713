/*
 * Gathers the views of a refreshable list page. bind searches for eleven child ids one after
 * another, and once all are found the constructor stores them with the root in public final
 * fields. A failed search ends bind with a NullPointerException naming the missing id. The root
 * must be a MaskConstraintLayout.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.MaskConstraintLayout;
import com.peldevio.view.pmn.PmnNotGrantedView;

public final class RefreshPageBinding implements ViewBinding {
    @NonNull
    public final MaskConstraintLayout rootView;

    /**
     * Bound to id iv_close_select; moreImage holds iv_scope and shareImage holds iv_date.
     */
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView shareImage;

    /**
     * Bound to id title_layout_select, a view found beneath the root, so it is a different object
     * from rootView although both are MaskConstraintLayouts.
     */
    @NonNull
    public final MaskConstraintLayout maskLayout;

    @NonNull
    public final PmnNotGrantedView notGrantedView;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound to id tv_title; titleText holds tv_tips and footerText holds tv_title_select.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The three ImageViews and three TextViews arrive in same-type runs, as do the two
     * MaskConstraintLayouts, so a swapped argument compiles silently; bind relies on this exact
     * order.
     */
    public RefreshPageBinding(
            @NonNull MaskConstraintLayout rootView,
            @NonNull ImageView backImage,
            @NonNull ImageView moreImage,
            @NonNull ImageView shareImage,
            @NonNull PmnNotGrantedView notGrantedView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull MaskConstraintLayout maskLayout,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull TextView footerText
    ) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.moreImage = moreImage;
        this.shareImage = shareImage;
        this.notGrantedView = notGrantedView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.constraintLayout = constraintLayout;
        this.maskLayout = maskLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public MaskConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close_select;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.iv_scope;
            ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
            if (moreImage == null) {
                break missingId;
            }

            id = R.id.iv_date;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.pmn_grant_tip_layout;
            // The lookup casts without a check, so the view under pmn_grant_tip_layout must be a
            // PmnNotGrantedView or a subclass, or this line throws ClassCastException.
            PmnNotGrantedView notGrantedView = ViewBindings.findChildViewById(rootView, id);
            if (notGrantedView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_file_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_container;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.title_layout_select;
            MaskConstraintLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
            if (maskLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_title_select;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast only here, after all eleven lookups, so a wrong root type shows up
            // as ClassCastException only when no id is missing.
            return new RefreshPageBinding((MaskConstraintLayout) rootView, backImage,
                    moreImage, shareImage, notGrantedView, refreshLayout, recyclerView,
                    constraintLayout, maskLayout, subtitleText, titleText, footerText
            );
        }
        // For example, with tv_tips absent, bind stops after tv_title succeeds, never tries
        // tv_title_select, and reports tv_tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
