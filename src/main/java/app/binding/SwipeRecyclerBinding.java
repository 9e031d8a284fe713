/*
 * Binds a ConstraintLayout holding a swipe-to-refresh container and a fast-scrolling RecyclerView.
 * inflate builds the tree and defers to bind, which needs both children and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeRecyclerBinding implements ViewBinding {
    /**
     * bind fills contentLayout and rootLayout with the same root object.
     */
    public final ConstraintLayout contentLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final FastScrollRecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    public SwipeRecyclerBinding(ConstraintLayout rl, SwipeRefreshLayout refreshLayout, ConstraintLayout contentLayout, FastScrollRecyclerView recyclerView) {
        this.rootLayout = rl;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static SwipeRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here too; with attachToParent true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.swipe_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwipeRecyclerBinding bind(View rootView) {
        // Unlike the other lookups, id is updated after the recycler lookup fails rather than
        // before it. It stays R.id.refresh_layout unless the refresh layout was found and rv_list
        // was not.
        int id = R.id.refresh_layout;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        if (refreshLayout != null) {
            // The root is cast before the rv_list lookup, so a non-ConstraintLayout root throws
            // ClassCastException even when rv_list is present.
            ConstraintLayout contentRoot = (ConstraintLayout) rootView;
            FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_list);
            if (recyclerView != null) {
                return new SwipeRecyclerBinding(contentRoot, refreshLayout, contentRoot, recyclerView);
            }
            id = R.id.rv_list;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
