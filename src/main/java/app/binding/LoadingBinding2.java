/*
 * Binds a ConstraintLayout root that holds a frame container, a loading progress bar, and a row
 * with a text view and a divider. bind looks up five child ids in order and reports the first
 * missing one by resource name. When all are present it builds the binding, reusing the root view
 * as the container field.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingBinding2 implements androidx.viewbinding.ViewBinding {
    /**
     * The same view as root, because bind passes constraintLayout for both.
     */
    public final ConstraintLayout container;

    public final FrameLayout frame;

    public final LinearLayout linear;

    public final View divider;

    public final ConstraintLayout root;

    public final ProgressBar progress;

    public final TextView textView;

    /**
     * Only assigns fields; bind makes sure no argument is null.
     */
    public LoadingBinding2(ConstraintLayout root, FrameLayout frame, ProgressBar progress, ConstraintLayout container, LinearLayout linear, TextView textView, View divider) {
        this.root = root;
        this.frame = frame;
        this.progress = progress;
        this.container = container;
        this.linear = linear;
        this.textView = textView;
        this.divider = divider;
    }

    /**
     * Example: if fragment_container and pb_loading_data are found but to_pdf_layout is not, the
     * root cast has already run, i is R.id.to_pdf_layout, and the thrown message names that id.
     */
    public static LoadingBinding2 bind(View rootView) {
        int i = R.id.fragment_container;
        // Leaving this block early means the view with id i is missing.
        missing: {
            FrameLayout frameLayout = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.fragment_container);
            if (frameLayout == null)
                break missing;
            i = R.id.pb_loading_data;
            ProgressBar progressBar = (ProgressBar)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.pb_loading_data);
            if (progressBar == null)
                break missing;
            ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
            i = R.id.to_pdf_layout;
            LinearLayout linearLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.to_pdf_layout);
            if (linearLayout == null)
                break missing;
            i = R.id.tv_to_pdf;
            TextView textView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_to_pdf);
            if (textView == null)
                break missing;
            i = R.id.view_divider;
            View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_divider);
            if (view == null)
                break missing;
            // Maps to_pdf_layout to linear, tv_to_pdf to textView and view_divider to divider.
            return new LoadingBinding2(constraintLayout, frameLayout, progressBar, constraintLayout, linearLayout, textView, view);
        }
        // Builds the error from the last id put in i, which is always the lookup that returned
        // null.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
