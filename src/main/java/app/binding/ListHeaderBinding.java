package app.binding;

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

/**
 * Binding with fourteen required children under a ConstraintLayout root. Every field is set once
 * in the constructor.
 */
public final class ListHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView image;

    public final ConstraintLayout container;

    public final LinearLayout linear;

    public final ConstraintLayout footer;

    public final View divider;

    public final MaskView mask;

    public final ConstraintLayout root;

    public final FastScrollRecyclerView recycler;

    public final SwipeRefreshLayout refresher;

    public final TextView title;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textThree;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textFive;

    public final AppCompatTextView textFour;

    /**
     * Five AppCompatTextView parameters follow one another. Swapping two of them still compiles
     * and silently binds the wrong views, so the order must stay in step with the call in bind.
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
     * All fourteen lookups run before rootView is cast. On a root of another type with every child
     * present, the cast in the return statement throws ClassCastException instead of the
     * missing-view exception.
     */
    public static ListHeaderBinding bind(View rootView) {
        // i tracks the id currently being sought, so the failure message names the view that broke
        // the search.
        int i = 2131362188;
        // Leaving this block early means the view with id i is missing.
        missing: {
            ImageView imageView = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362188);
            if (imageView == null)
                break missing;
            i = 2131362352;
            LinearLayout linearLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362352);
            if (linearLayout == null)
                break missing;
            i = 2131362353;
            ConstraintLayout constraintLayout1 = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362353);
            if (constraintLayout1 == null)
                break missing;
            i = 2131362354;
            MaskView maskView = (MaskView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362354);
            if (maskView == null)
                break missing;
            i = 2131362426;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362426);
            if (swipeRefreshLayout == null)
                break missing;
            i = 2131362462;
            FastScrollRecyclerView fastScrollRecyclerView = (FastScrollRecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362462);
            if (fastScrollRecyclerView == null)
                break missing;
            i = 2131362639;
            ConstraintLayout constraintLayout2 = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362639);
            if (constraintLayout2 == null)
                break missing;
            i = 2131362682;
            AppCompatTextView appCompatTextView1 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362682);
            if (appCompatTextView1 == null)
                break missing;
            i = 2131362690;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362690);
            if (appCompatTextView2 == null)
                break missing;
            i = 2131362747;
            AppCompatTextView appCompatTextView3 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362747);
            if (appCompatTextView3 == null)
                break missing;
            i = 2131362748;
            AppCompatTextView appCompatTextView4 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362748);
            if (appCompatTextView4 == null)
                break missing;
            i = 2131362807;
            AppCompatTextView appCompatTextView5 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362807);
            if (appCompatTextView5 == null)
                break missing;
            i = 2131362830;
            TextView textView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362830);
            if (textView == null)
                break missing;
            i = 2131362877;
            // This is the one lookup kept as a plain View, without a cast.
            View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362877);
            if (view == null)
                break missing;
            // The root cast is the last step, so a root of the wrong type fails only after every
            // child has been found.
            return new ListHeaderBinding((ConstraintLayout)rootView, imageView, linearLayout, constraintLayout1, maskView, swipeRefreshLayout, fastScrollRecyclerView, constraintLayout2, appCompatTextView1, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, textView, view);
        }
        // Reached only through a break. getResourceName throws Resources.NotFoundException for an
        // id it cannot resolve.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with attachToParent false and then calls addView by hand, so parent still provides
     * layout params. A null parent works only while attachToParent is false; otherwise addView
     * throws NullPointerException. Because bind runs after addView, a layout missing a child
     * throws with the view already attached.
     */
    public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558540, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
