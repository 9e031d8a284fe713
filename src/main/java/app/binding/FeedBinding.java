/*
 * Binds an existing layout whose ConstraintLayout root holds a back image, a progress bar, a
 * swipe-refresh layout, a list, a title layout and two text views. bind searches seven child ids
 * in a fixed order and throws, naming the first one that is absent. Only when all seven are
 * present does it build the binding. There is no inflate method, so callers pass bind a tree that
 * is already inflated.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FeedBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root view itself: bind passes the same cast rootView as both root and container.
     */
    public final ConstraintLayout container;

    public final ImageView image;

    public final RecyclerView recycler;

    /**
     * Holds the view under R.id.title_layout; textOne and textTwo hold tv_clear_all and tv_title.
     */
    public final ConstraintLayout footer;

    public final TextView textOne;

    public final TextView textTwo;

    public final ProgressBar progress;

    public final SwipeRefreshLayout refresher;

    public final ConstraintLayout root;

    /**
     * Only stores references; bind, not this constructor, guarantees that none of them is null.
     */
    public FeedBinding(ConstraintLayout root, ImageView image, ProgressBar progress, SwipeRefreshLayout refresher, ConstraintLayout container, RecyclerView recycler, ConstraintLayout footer, TextView textOne, TextView textTwo) {
        this.root = root;
        this.image = image;
        this.progress = progress;
        this.refresher = refresher;
        this.container = container;
        this.recycler = recycler;
        this.footer = footer;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    /**
     * i moves to the next id before each lookup, so the id that is reported is the one that
     * failed. If only tv_title is absent, six lookups succeed, i is R.id.tv_title, and the message
     * names it.
     */
    public static FeedBinding bind(View rootView) {
        int i = R.id.iv_back;
        // Leaving this block early means the view with id i is missing.
        missing: {
            ImageView imageView = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (imageView == null)
                break missing;
            i = R.id.pb_loading;
            ProgressBar progressBar = (ProgressBar)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.pb_loading);
            if (progressBar == null)
                break missing;
            i = R.id.refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
            if (swipeRefreshLayout == null)
                break missing;
            // rootView is cast here and again in the constructor call; both casts yield the same
            // object, and a root of another class throws ClassCastException after three lookups.
            ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
            i = R.id.rv_list;
            RecyclerView recyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rv_list);
            if (recyclerView == null)
                break missing;
            i = R.id.title_layout;
            ConstraintLayout constraintLayout1 = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title_layout);
            if (constraintLayout1 == null)
                break missing;
            i = R.id.tv_clear_all;
            TextView textView1 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_clear_all);
            if (textView1 == null)
                break missing;
            i = R.id.tv_title;
            TextView textView2 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (textView2 == null)
                break missing;
            return new FeedBinding((ConstraintLayout)rootView, imageView, progressBar, swipeRefreshLayout, constraintLayout, recyclerView, constraintLayout1, textView1, textView2);
        }
        // Resolves the failing id to its resource name for the message, then throws so that no
        // binding with a null field is ever returned.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
