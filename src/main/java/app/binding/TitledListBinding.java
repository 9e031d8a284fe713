/*
 * Holds the titled_list layout's views: a RecyclerView and two TextViews under a ConstraintLayout
 * root. inflate builds the layout detached, optionally adds it to the parent, and passes the root
 * to bind. bind resolves rv_list, tv_cancel and tv_title in that order and throws, naming the
 * first one it cannot find.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitledListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    /**
     * firstText is tv_cancel and secondText is tv_title.
     */
    public final TextView firstText;

    public final TextView secondText;

    public TitledListBinding(ConstraintLayout root, RecyclerView recyclerView, TextView firstText,
            TextView secondText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TitledListBinding bind(View view) {
        int id;
        // id tracks the current lookup. For example, if tv_cancel is absent, the RecyclerView is
        // found, id becomes R.id.tv_cancel, and the message names it.
        missingId: {
            id = R.id.rv_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.tv_cancel;
                TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
                if (firstText != null) {
                    id = R.id.tv_title;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (secondText != null) {
                        // The root cast to ConstraintLayout happens only after all three lookups
                        // succeed; a root of another type throws ClassCastException here.
                        return new TitledListBinding((ConstraintLayout) view, recyclerView, firstText,
                                secondText);
                    }
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TitledListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach false and attached only afterwards, when asked.
        // Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.titled_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
