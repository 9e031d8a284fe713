/*
 * Finds the progress bar and the two result text views inside a TransStatusView and keeps them
 * together with that view as root. bind searches for the three IDs in order and throws a
 * NullPointerException naming the first one it cannot find. The private constructor means
 * instances come only from bind.
 */
package com.peldevio.bisns.p2p.sender;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.bisns.R;

/**
 * View binding of trans_status (a merge layout inflated into TransStatusView).
 */
public final class TransStatusBinding implements ViewBinding {
    public final TransStatusView rootView;
    public final ProgressBar progressBar;
    public final TextView completedView;
    public final TextView failedView;

    private TransStatusBinding(TransStatusView rootView, ProgressBar progressBar,
            TextView completedView, TextView failedView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.completedView = completedView;
        this.failedView = failedView;
    }

    @Override
    public TransStatusView getRoot() {
        return rootView;
    }

    /**
     * The root keeps its own type, TransStatusView, so no cast is needed. bind only searches; the
     * children must already have been inflated into the view before it is called.
     */
    public static TransStatusBinding bind(TransStatusView view) {
        int id;
        // A failed lookup breaks to the shared throw below, with id still set to the missing
        // view's ID.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missingId;
            id = R.id.tv_completed;
            TextView completedView = ViewBindings.findChildViewById(view, id);
            if (completedView == null) break missingId;
            id = R.id.tv_failed;
            TextView failedView = ViewBindings.findChildViewById(view, id);
            if (failedView == null) break missingId;
            return new TransStatusBinding(view, progressBar, completedView, failedView);
        }
        // Produces a name such as package:id/tv_failed, so the message says which view was
        // missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
