/*
 * Binds a layout whose ConstraintLayout root holds a close image, an operations container and
 * layout, a mask view, a swipe-refresh layout with a fast-scroll list, a title layout, five text
 * actions, a title text and a divider. inflate builds the tree from R.layout.list_header, attaches
 * it to a parent if asked, and passes it to bind; callers may also call bind on a tree inflated
 * elsewhere. bind checks fourteen child ids in a fixed order and throws, naming the first missing
 * one. Otherwise it fills every field in one constructor call.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldevio.view.MaskView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class ListHeaderBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Holds the view under R.id.iv_close_select.
     */
    public final ImageView image;

    /**
     * Holds R.id.opr_layout; linear holds R.id.opr_container.
     */
    public final ConstraintLayout container;

    public final LinearLayout linear;

    /**
     * Holds R.id.title_layout_select; title holds R.id.tv_title_select.
     */
    public final ConstraintLayout footer;

    public final View divider;

    public final MaskView mask;

    public final ConstraintLayout root;

    public final FastScrollRecyclerView recycler;

    public final SwipeRefreshLayout refresher;

    public final TextView title;

    /**
     * textOne to textFive hold tv_copy_to, tv_del, tv_more, tv_move_to and tv_share, in that
     * order, which differs from the order the fields are declared in.
     */
    public final AppCompatTextView textOne;

    public final AppCompatTextView textThree;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textFive;

    public final AppCompatTextView textFour;

    /**
     * Stores references only; non-null values come from bind's checks.
     */
    public ListHeaderBinding(ConstraintLayout root, ImageView image, LinearLayout linear, ConstraintLayout container, MaskView mask, SwipeRefreshLayout refresher, FastScrollRecyclerView recycler, ConstraintLayout footer, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour, AppCompatTextView textFive, TextView title, View divider) {
        this.root = root;
        this.image = image;
        this.linear = linear;
        this.container = container;
        this.mask = mask;
        this.refresher = refresher;
        this.recycler = recycler;
        this.footer = footer;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.title = title;
        this.divider = divider;
    }

    /**
     * i tracks the id being searched. If every id up to tv_more is present but tv_move_to is
     * missing, ten lookups succeed, i is R.id.tv_move_to at the break, the message names
     * tv_move_to, and tv_share and later ids are never searched.
     */
    public static ListHeaderBinding bind(View rootView) {
        int i = R.id.iv_close_select;
        // Leaving this block early means the view with id i is missing.
        missing: {
            ImageView imageView = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_close_select);
            if (imageView == null)
                break missing;
            i = R.id.opr_container;
            LinearLayout linearLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.opr_container);
            if (linearLayout == null)
                break missing;
            i = R.id.opr_layout;
            ConstraintLayout constraintLayout1 = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.opr_layout);
            if (constraintLayout1 == null)
                break missing;
            i = R.id.opr_mask;
            MaskView maskView = (MaskView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.opr_mask);
            if (maskView == null)
                break missing;
            i = R.id.refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
            if (swipeRefreshLayout == null)
                break missing;
            i = R.id.rv_list;
            FastScrollRecyclerView fastScrollRecyclerView = (FastScrollRecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rv_list);
            if (fastScrollRecyclerView == null)
                break missing;
            i = R.id.title_layout_select;
            ConstraintLayout constraintLayout2 = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title_layout_select);
            if (constraintLayout2 == null)
                break missing;
            i = R.id.tv_copy_to;
            AppCompatTextView appCompatTextView1 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_copy_to);
            if (appCompatTextView1 == null)
                break missing;
            i = R.id.tv_del;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_del);
            if (appCompatTextView2 == null)
                break missing;
            i = R.id.tv_more;
            AppCompatTextView appCompatTextView3 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_more);
            if (appCompatTextView3 == null)
                break missing;
            i = R.id.tv_move_to;
            AppCompatTextView appCompatTextView4 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_move_to);
            if (appCompatTextView4 == null)
                break missing;
            i = R.id.tv_share;
            AppCompatTextView appCompatTextView5 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_share);
            if (appCompatTextView5 == null)
                break missing;
            i = R.id.tv_title_select;
            TextView textView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title_select);
            if (textView == null)
                break missing;
            i = R.id.view_divider_opr;
            View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_divider_opr);
            if (view == null)
                break missing;
            // The root is cast only here, after all fourteen lookups, so a root of another class
            // throws ClassCastException rather than the missing-view error.
            return new ListHeaderBinding((ConstraintLayout)rootView, imageView, linearLayout, constraintLayout1, maskView, swipeRefreshLayout, fastScrollRecyclerView, constraintLayout2, appCompatTextView1, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, textView, view);
        }
        // Reports the failing id by resource name instead of by number.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passing false to the inflater lets parent supply layout params without attaching the view;
     * attaching is then done by addView only when attachToParent is true, and in that case parent
     * must be non-null.
     */
    public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_header, parent, false);
        if (attachToParent)
            parent.addView(view);
        // bind runs after addView, so a missing id throws when the new view is already a child of
        // parent.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
