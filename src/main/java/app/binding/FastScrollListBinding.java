/*
 * Holds typed references to the fast_scroll_list layout's views: the root ConstraintLayout, a
 * SwipeRefreshLayout and a FastScrollRecyclerView. inflate builds the layout and hands its root to
 * bind. bind looks up each child by ID and either returns a filled binding or throws, naming the
 * first ID it could not find.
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

public final class FastScrollListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final SwipeRefreshLayout refreshLayout;

    public final FastScrollRecyclerView recyclerView;

    public FastScrollListBinding(ConstraintLayout root, SwipeRefreshLayout refreshLayout, FastScrollRecyclerView recyclerView) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FastScrollListBinding bind(View view) {
        int id;
        // id always holds the ID of the current lookup. When a lookup returns null, control breaks
        // out of the block and the message below names exactly that view.
        missingId: {
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (refreshLayout != null) {
                id = R.id.rv_list;
                FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    // The passed-in view is cast to ConstraintLayout. A root of any other type
                    // fails here with a ClassCastException, not with the missing-ID error.
                    return new FastScrollListBinding((ConstraintLayout) view, refreshLayout, recyclerView);
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FastScrollListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false, so the parent only supplies layout params.
        // When attachToParent is true the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fast_scroll_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
