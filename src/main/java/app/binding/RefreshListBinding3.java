/*
 * Binds a small layout: a swipe-refresh layout and a fast-scroll list under a ConstraintLayout
 * root. inflate creates the tree from its layout resource, adds it to a parent if asked, and hands
 * it to bind. bind checks the two child ids in order and throws, naming the first one missing.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class RefreshListBinding3 implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final FastScrollRecyclerView recycler;

    public final SwipeRefreshLayout refresher;

    public RefreshListBinding3(ConstraintLayout root, SwipeRefreshLayout refresher, FastScrollRecyclerView recycler) {
        this.root = root;
        this.refresher = refresher;
        this.recycler = recycler;
    }

    public static RefreshListBinding3 bind(View rootView) {
        // If refresh_layout is missing, rv_list is never searched and the message names
        // refresh_layout.
        int i = R.id.refresh_layout;
        // Leaving this block early means the view with id i is missing.
        missing: {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
            if (swipeRefreshLayout == null)
                break missing;
            i = R.id.rv_list;
            FastScrollRecyclerView fastScrollRecyclerView = (FastScrollRecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rv_list);
            if (fastScrollRecyclerView == null)
                break missing;
            // The root cast runs only after both lookups succeed.
            return new RefreshListBinding3((ConstraintLayout)rootView, swipeRefreshLayout, fastScrollRecyclerView);
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passing false to the inflater gives the view parent's layout params without attaching it;
     * addView then attaches it only when attachToParent is true, which requires a non-null parent.
     * bind runs last, so a missing id throws with the view already added.
     */
    public static RefreshListBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.refresh_list_binding3_8a, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
