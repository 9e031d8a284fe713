/*
 * Looks up the child views of one inflated screen by resource id and keeps them in public final
 * fields, so callers can reach each widget without their own findViewById calls. The static bind
 * method does all the work. It walks a fixed list of twenty-one child ids and throws at the first
 * one it cannot find; otherwise it passes every view to the constructor in one call. The
 * constructor only stores references, and getRoot returns the view that bind was given. Field
 * names do not follow the ids, so the argument order in the final constructor call decides which
 * id lands in which field.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldevio.view.MaskView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Implementing ViewBinding lets code that only knows the interface still call getRoot on this
 * object.
 */
public final class DetailPanelBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Holds the ImageView under R.id.iv_sort; avatarOne, avatarTwo and avatarThree hold iv_back,
     * iv_close and iv_scope.
     */
    public final ImageView avatarFour;

    public final ImageView avatarOne;

    public final ImageView avatarThree;

    public final ImageView avatarTwo;

    public final LinearLayout bar;

    public final TextView captionView;

    /**
     * The same object as root, because bind passes the root view for both parameters, so a change
     * made through either field affects one layout.
     */
    public final ConstraintLayout content;

    public final TextView detailView;

    public final View divider;

    public final FrameLayout frame;

    public final ConstraintLayout header;

    public final FastScrollRecyclerView list;

    public final MaskView mask;

    /**
     * nameView, titleView, infoView, tagView and statusView hold, in that order, the text views
     * under tv_copy_to, tv_del, tv_more, tv_move_to and tv_share.
     */
    public final AppCompatTextView nameView;

    public final ConstraintLayout panel;

    public final ConstraintLayout panelTop;

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;

    public final SwipeRefreshLayout refresher;

    public final LinearLayout sectionOne;

    public final AppCompatTextView statusView;

    public final AppCompatTextView tagView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView infoView;

    /**
     * Stores each argument as given, with no null check; bind calls this only after every lookup
     * has returned a non-null view, so a direct caller must keep that rule itself.
     */
    public DetailPanelBinding(ConstraintLayout root, FrameLayout frame, ImageView avatarOne, ImageView avatarTwo, ImageView avatarThree, ImageView avatarFour, LinearLayout sectionOne, ConstraintLayout header, MaskView mask, SwipeRefreshLayout refresher, ConstraintLayout content, FastScrollRecyclerView list, LinearLayout bar, ConstraintLayout panel, ConstraintLayout panelTop, AppCompatTextView nameView, AppCompatTextView titleView, AppCompatTextView infoView, AppCompatTextView tagView, AppCompatTextView statusView, TextView captionView, TextView detailView, View divider) {
        this.root = root;
        this.frame = frame;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.avatarFour = avatarFour;
        this.sectionOne = sectionOne;
        this.header = header;
        this.mask = mask;
        this.refresher = refresher;
        this.content = content;
        this.list = list;
        this.bar = bar;
        this.panel = panel;
        this.panelTop = panelTop;
        this.nameView = nameView;
        this.titleView = titleView;
        this.infoView = infoView;
        this.tagView = tagView;
        this.statusView = statusView;
        this.captionView = captionView;
        this.detailView = detailView;
        this.divider = divider;
    }

    public static DetailPanelBinding bind(View rootView) {
        // i is set to the next id before each lookup, so when a lookup returns null the code after
        // the labelled block still knows which id failed. For example, if ad_container, iv_back
        // and iv_close are found but iv_scope is not, i is R.id.iv_scope at the break, and iv_sort
        // and every later id is never searched.
        int i = R.id.ad_container;
        // Leaving this block early means the view with id i is missing.
        missing: {
            // findChildViewById searches below rootView and returns null when the id is absent;
            // each cast assumes the layout declares that id with this class, and a different class
            // throws ClassCastException instead of the missing-view error.
            FrameLayout frameLayout = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ad_container);
            if (frameLayout == null)
                break missing;
            i = R.id.iv_back;
            ImageView imageView1 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (imageView1 == null)
                break missing;
            i = R.id.iv_close;
            ImageView imageView2 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (imageView2 == null)
                break missing;
            i = R.id.iv_scope;
            ImageView imageView3 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_scope);
            if (imageView3 == null)
                break missing;
            i = R.id.iv_sort;
            ImageView imageView4 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_sort);
            if (imageView4 == null)
                break missing;
            i = R.id.opr_container;
            LinearLayout linearLayout1 = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.opr_container);
            if (linearLayout1 == null)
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
            // The root cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException only after the first nine ids have been found.
            ConstraintLayout constraintLayout2 = (ConstraintLayout)rootView;
            i = R.id.rv_list;
            FastScrollRecyclerView fastScrollRecyclerView = (FastScrollRecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rv_list);
            if (fastScrollRecyclerView == null)
                break missing;
            i = R.id.title_container;
            LinearLayout linearLayout2 = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title_container);
            if (linearLayout2 == null)
                break missing;
            i = R.id.title_layout;
            ConstraintLayout constraintLayout3 = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title_layout);
            if (constraintLayout3 == null)
                break missing;
            i = R.id.title_layout2;
            ConstraintLayout constraintLayout4 = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title_layout2);
            if (constraintLayout4 == null)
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
            i = R.id.tv_title;
            TextView textView1 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (textView1 == null)
                break missing;
            i = R.id.tv_title2;
            TextView textView2 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title2);
            if (textView2 == null)
                break missing;
            i = R.id.view_divider_opr;
            // Looked up as a plain View, so a widget of any type with this id is accepted.
            View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_divider_opr);
            if (view == null)
                break missing;
            // Argument order maps ids to fields: ad_container to frame, opr_container to
            // sectionOne, opr_layout to header, title_container to bar, title_layout to panel,
            // title_layout2 to panelTop, tv_title to captionView and tv_title2 to detailView.
            return new DetailPanelBinding(constraintLayout2, frameLayout, imageView1, imageView2, imageView3, imageView4, linearLayout1, constraintLayout1, maskView, swipeRefreshLayout, constraintLayout2, fastScrollRecyclerView, linearLayout2, constraintLayout3, constraintLayout4, appCompatTextView1, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, textView1, textView2, view);
        }
        // getResourceName turns the numeric id into the package:type/entry form, so the message
        // ends in a name such as id/iv_scope rather than a bare number.
        String resourceName = rootView.getResources().getResourceName(i);
        // Throwing instead of returning a partly filled binding means any binding that bind
        // returns has every field set.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
