/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout, including a
 * zoomable PhotoView and a RecyclerView. bind takes an already inflated root, resolves sixteen
 * descendants by ID in a fixed order, reuses the root as contentLayout, and passes the eighteen
 * references to the constructor, which stores them; getRoot returns the root. If any ID is absent,
 * bind throws a NullPointerException naming the first one not found.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoPageBinding implements ViewBinding {
    /**
     * The inflated root handed to bind; when built by bind, contentLayout refers to the same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Resolved from R.id.bottom_container, the first ID bind checks.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView imageView;

    /**
     * Typed as PhotoView from the photoview library, so the view under R.id.iv_view must be of
     * that class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Not looked up: bind assigns the root itself, so when built by bind, contentLayout and
     * rootView share one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * The five TextView fields from titleText to timeText are filled from R.id.tv_index,
     * tv_select_page, tv_title, tv_to_import and tv_total_page in that order; the bind method is
     * the reference for which ID feeds which field.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView pageText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final TextView statusText;

    /**
     * Stores each argument unchanged; because bind passes the root both as rootView and as
     * contentLayout, those two parameters receive the same view on that path.
     */
    public PhotoPageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull CheckBox checkBox, @NonNull ImageView imageView, @NonNull PhotoView photoView,
            @NonNull ProgressBar progressBar, @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout,
            @NonNull ConstraintLayout footerLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView pageText, @NonNull TextView countText,
            @NonNull TextView timeText, @NonNull View divider, @NonNull ConstraintLayout statusLayout,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.container = container;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pageText = pageText;
        this.countText = countText;
        this.timeText = timeText;
        this.divider = divider;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding only when all sixteen IDs resolve, so no field of the result is null; the
     * root must be a ConstraintLayout, which is first checked by the cast after the first five
     * lookups.
     */
    @NonNull
    public static PhotoPageBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out with id holding that ID; for example, a missing
        // R.id.tv_to_import lets the eleven earlier lookups pass, and the message then carries the
        // resource name of tv_to_import.
        missingId: {
            id = R.id.bottom_container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.cb_select;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_view;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

                // The root fills contentLayout by cast rather than by ID; a root of another type
                // throws ClassCastException here, before rv_page is looked up.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.rv_page;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.select_tip_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_select_page;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView pageText = ViewBindings.findChildViewById(rootView, id);
            if (pageText == null) {
                break missingId;
            }

            id = R.id.tv_to_import;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_total_page;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.view_layout;
            ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.view_tip;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only with every lookup non-null; the root is cast again for rootView,
            // matching contentLayout.
            return new PhotoPageBinding((ConstraintLayout) rootView, container, checkBox, imageView,
                    photoView, progressBar, contentLayout, recyclerView, linearLayout,
                    footerLayout, titleText, subtitleText, pageText, countText, timeText, divider,
                    statusLayout, statusText);
        }
        // Converts the numeric ID into its full resource name for the message; an ID with no
        // resource entry makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
