/*
 * Wraps a layout with a ConstraintLayout root holding an empty-state view, a swipe-to-refresh
 * container and a fast-scrolling RecyclerView. inflate builds the view tree and defers to bind,
 * which finds the three children by id and throws a NullPointerException naming the first one
 * absent.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldevio.base.list.RvEmptyView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RvEmptyView emptyView;
    public final SwipeRefreshLayout refreshLayout;
    public final FastScrollRecyclerView recyclerView;

    public EmptyListBinding(ConstraintLayout rl, RvEmptyView evInfo, SwipeRefreshLayout refreshLayout, FastScrollRecyclerView recyclerView) {
        this.rootLayout = rl;
        this.emptyView = evInfo;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * The layout is always inflated with attachToRoot false, so parent only supplies layout
     * params. Attaching happens separately through addView when attachToParent is true, and then
     * parent must not be null.
     */
    public static EmptyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyListBinding bind(View rootView) {
        // id tracks the lookup in progress so the exception names the missing view; if only the
        // list is absent, the message names R.id.rv_album.
        int id = R.id.empty_view;
        RvEmptyView evInfo = (RvEmptyView) ViewBindings.findChildViewById(rootView, R.id.empty_view);
        if (evInfo != null) {
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
            if (refreshLayout != null) {
                id = R.id.rv_album;
                FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_album);
                if (recyclerView != null) {
                    // The root cast runs last, after all three children are found, so a wrong root
                    // type surfaces as ClassCastException only for otherwise complete layouts.
                    return new EmptyListBinding((ConstraintLayout) rootView, evInfo, refreshLayout, recyclerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
