/*
 * Binds a list screen whose root is a MaskRelativeLayout containing two image buttons, a
 * swipe-to-refresh container, a RecyclerView, a title container and two text views. bind resolves
 * the seven children by id, nested so each lookup runs only after the previous one succeeded. It
 * throws a NullPointerException naming the first id that came back null, and on success passes
 * everything to the constructor.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldevio.view.MaskRelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaskedListBinding2 implements ViewBinding {
    /**
     * bind fills this from iv_back, and moreButton from iv_sort.
     */
    public final AppCompatImageView backButton;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView moreButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final MaskRelativeLayout rootLayout;
    /**
     * bind fills subtitleText from the view with id tv_title, and titleText from the one with id
     * tv_clear_all.
     */
    public final TextView subtitleText;
    public final TextView titleText;

    public MaskedListBinding2(MaskRelativeLayout rl, AppCompatImageView ibBack, AppCompatImageView ibMore, SwipeRefreshLayout srView, RecyclerView rv, ConstraintLayout clView, TextView tvTitle, TextView tvSubtitle) {
        this.rootLayout = rl;
        this.backButton = ibBack;
        this.moreButton = ibMore;
        this.refreshLayout = srView;
        this.recyclerView = rv;
        this.contentLayout = clView;
        this.titleText = tvTitle;
        this.subtitleText = tvSubtitle;
    }

    /**
     * Returns the root as a MaskRelativeLayout, a narrower type than ViewBinding declares, so
     * callers reach its own methods without a cast.
     */
    @Override
    public MaskRelativeLayout getRoot() {
        return this.rootLayout;
    }

    public static MaskedListBinding2 bind(View rootView) {
        // id is set before each lookup and left unchanged once one fails; if rv_file_list is
        // missing, the message names it although three lookups before it succeeded.
        int id = R.id.iv_back;
        AppCompatImageView ibBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ibBack != null) {
            id = R.id.iv_sort;
            AppCompatImageView ibMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sort);
            if (ibMore != null) {
                id = R.id.refresh_layout;
                SwipeRefreshLayout srView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
                if (srView != null) {
                    id = R.id.rv_file_list;
                    RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_file_list);
                    if (rv != null) {
                        id = R.id.title_container;
                        ConstraintLayout clView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.title_container);
                        if (clView != null) {
                            id = R.id.tv_clear_all;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_clear_all);
                            if (tvTitle != null) {
                                id = R.id.tv_title;
                                TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (tvSubtitle != null) {
                                    // The root is cast only here, after all seven lookups; a root
                                    // of another type throws ClassCastException instead of the
                                    // missing-view exception.
                                    return new MaskedListBinding2((MaskRelativeLayout) rootView, ibBack, ibMore, srView, rv, clView, tvTitle, tvSubtitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
