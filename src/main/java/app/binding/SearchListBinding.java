/*
 * Binds a search layout whose root is a LinearLayout holding a text field, a frame container, five
 * image views, a progress bar, two lists and several title containers. bind checks fifteen child
 * ids in a fixed order and throws, naming the first missing one. Otherwise it builds the binding,
 * passing the root view both as root and as section. getRoot declares LinearLayout as its return
 * type, so callers get the root without a cast.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.view.MaskConstraintLayout;

public final class SearchListBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout frame;

    /**
     * iconOne to iconFive hold iv_back, iv_clear, iv_close, iv_more and iv_search, in that order.
     */
    public final ImageView iconFive;

    public final ImageView iconFour;

    public final ImageView iconOne;

    public final ImageView iconThree;

    public final ImageView iconTwo;

    public final EditText searchField;

    /**
     * Holds the view under R.id.tv_title.
     */
    public final TextView emptyText;

    /**
     * Holds R.id.title_container; maskContainer holds R.id.title_layout_search and bottomContainer
     * holds R.id.title_wrapper.
     */
    public final ConstraintLayout container;

    public final ConstraintLayout bottomContainer;

    /**
     * Holds R.id.search_box_container.
     */
    public final LinearLayout footer;

    public final MaskConstraintLayout maskContainer;

    public final LinearLayout root;

    /**
     * The root view itself, the same object as root.
     */
    public final LinearLayout section;

    public final ProgressBar progress;

    /**
     * Holds R.id.rv_path; recyclerSecondary holds R.id.rv_search.
     */
    public final RecyclerView recyclerPrimary;

    public final RecyclerView recyclerSecondary;

    /**
     * Assigns fields only; bind guarantees that each argument is non-null.
     */
    public SearchListBinding(LinearLayout root, EditText searchField, FrameLayout frame, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ProgressBar progress, LinearLayout section, RecyclerView recyclerPrimary, RecyclerView recyclerSecondary, LinearLayout footer, ConstraintLayout container, MaskConstraintLayout maskContainer, ConstraintLayout bottomContainer, TextView emptyText) {
        this.root = root;
        this.searchField = searchField;
        this.frame = frame;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.progress = progress;
        this.section = section;
        this.recyclerPrimary = recyclerPrimary;
        this.recyclerSecondary = recyclerSecondary;
        this.footer = footer;
        this.container = container;
        this.maskContainer = maskContainer;
        this.bottomContainer = bottomContainer;
        this.emptyText = emptyText;
    }

    public static SearchListBinding bind(View rootView) {
        // i follows the lookups. If edt_search through iv_more are found but iv_search is not, six
        // lookups succeed, i is R.id.iv_search, and pb_loading and later ids are never searched.
        int i = R.id.edt_search;
        // Leaving this block early means the view with id i is missing.
        missing: {
            EditText editText = (EditText)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.edt_search);
            if (editText == null)
                break missing;
            i = R.id.fragment_container;
            FrameLayout frameLayout = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.fragment_container);
            if (frameLayout == null)
                break missing;
            i = R.id.iv_back;
            ImageView imageView1 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (imageView1 == null)
                break missing;
            i = R.id.iv_clear;
            ImageView imageView2 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_clear);
            if (imageView2 == null)
                break missing;
            i = R.id.iv_close;
            ImageView imageView3 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (imageView3 == null)
                break missing;
            i = R.id.iv_more;
            ImageView imageView4 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_more);
            if (imageView4 == null)
                break missing;
            i = R.id.iv_search;
            ImageView imageView5 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_search);
            if (imageView5 == null)
                break missing;
            i = R.id.pb_loading;
            ProgressBar progressBar = (ProgressBar)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.pb_loading);
            if (progressBar == null)
                break missing;
            // Cast after eight lookups, so a root that is not a LinearLayout throws
            // ClassCastException only once edt_search through pb_loading have been found.
            LinearLayout linearLayout1 = (LinearLayout)rootView;
            i = R.id.rv_path;
            RecyclerView recyclerView1 = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rv_path);
            if (recyclerView1 == null)
                break missing;
            i = R.id.rv_search;
            RecyclerView recyclerView2 = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rv_search);
            if (recyclerView2 == null)
                break missing;
            i = R.id.search_box_container;
            LinearLayout linearLayout2 = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.search_box_container);
            if (linearLayout2 == null)
                break missing;
            i = R.id.title_container;
            ConstraintLayout constraintLayout1 = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title_container);
            if (constraintLayout1 == null)
                break missing;
            i = R.id.title_layout_search;
            MaskConstraintLayout maskConstraintLayout = (MaskConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title_layout_search);
            if (maskConstraintLayout == null)
                break missing;
            i = R.id.title_wrapper;
            ConstraintLayout constraintLayout2 = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title_wrapper);
            if (constraintLayout2 == null)
                break missing;
            i = R.id.tv_title;
            TextView textView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (textView == null)
                break missing;
            // linearLayout1 appears twice because root and section both receive the root view.
            return new SearchListBinding(linearLayout1, editText, frameLayout, imageView1, imageView2, imageView3, imageView4, imageView5, progressBar, linearLayout1, recyclerView1, recyclerView2, linearLayout2, constraintLayout1, maskConstraintLayout, constraintLayout2, textView);
        }
        // Turns the failing id into its resource name so the message identifies the view.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
