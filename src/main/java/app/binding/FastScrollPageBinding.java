/*
 * Holds typed references to the child views of one layout whose root is a ConstraintLayout, so
 * callers reach those views through final fields instead of repeated ID lookups. The static bind
 * method takes a root that has already been inflated, resolves twenty-two descendants by resource
 * ID in a fixed order, reuses the root itself for one more field, and hands everything to the
 * constructor. The constructor only stores its arguments, and getRoot returns the root. A missing
 * view stops bind at the first absent ID and is reported as a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class FastScrollPageBinding implements ViewBinding {
    /**
     * The inflated root passed to bind; when built by bind, the same object is also stored in
     * headerLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Resolved in bind from R.id.bottom_container; field names here do not follow the resource
     * names, so the bind method is the reference for which ID fills which field.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Not looked up: bind assigns the root itself here, so when built by bind, headerLayout and
     * rootView refer to the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Resolved from R.id.rv_page and typed as the fast-scroll RecyclerView subclass, so the view
     * under that ID must be of that class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FastScrollRecyclerView recyclerView;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView pathText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final TextView statusText;

    /**
     * Stores each argument as given; bind passes them by position in field order, so adding or
     * removing a view means changing the field, this parameter list and the call in bind together.
     */
    public FastScrollPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull CheckBox checkBox,
            @NonNull ImageView imageView, @NonNull PhotoView photoView,
            @NonNull LinearLayout infoLayout, @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout headerLayout, @NonNull FastScrollRecyclerView recyclerView,
            @NonNull LinearLayout listLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText,
            @NonNull TextView timeText, @NonNull TextView authorText, @NonNull TextView tagText,
            @NonNull TextView countText, @NonNull TextView sizeText, @NonNull TextView pathText,
            @NonNull TextView noteText, @NonNull View divider,
            @NonNull ConstraintLayout statusLayout, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.photoView = photoView;
        this.infoLayout = infoLayout;
        this.progressBar = progressBar;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.authorText = authorText;
        this.tagText = tagText;
        this.countText = countText;
        this.sizeText = sizeText;
        this.pathText = pathText;
        this.noteText = noteText;
        this.divider = divider;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
    }

    /**
     * Returns the root with the covariant ConstraintLayout type, so callers can use
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the binding only when every required view is present, so no field of an instance
     * returned here is null; rootView must be a ConstraintLayout, otherwise the cast for
     * headerLayout throws ClassCastException partway through.
     */
    @NonNull
    public static FastScrollPageBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Breaking out of this labeled block skips the constructor call and leaves id holding the
        // ID that failed; for example, if R.id.iv_view is absent, the first three lookups succeed,
        // id ends as R.id.iv_view and the error names it.
        missingId: {
            id = R.id.bottom_container;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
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

            id = R.id.opr_container;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

                // The root is reused here instead of being found by ID; the cast runs after the
                // first six lookups, so a root that is not a ConstraintLayout still fails even
                // when those six views exist.
                ConstraintLayout headerLayout = (ConstraintLayout) rootView;

            id = R.id.rv_page;
            FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.select_tip_layout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_insert_after;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_insert_before;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_replace;
            TextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.tv_select_page;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            id = R.id.tv_to_save;
            TextView pathText = ViewBindings.findChildViewById(rootView, id);
            if (pathText == null) {
                break missingId;
            }

            id = R.id.tv_total_page;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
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

            // Reached only after all twenty-two lookups returned non-null views; the root is cast
            // again for the rootView argument, giving the same object as headerLayout.
            return new FastScrollPageBinding((ConstraintLayout) rootView, contentLayout, checkBox,
                    imageView, photoView, infoLayout, progressBar, headerLayout, recyclerView,
                    listLayout, footerLayout, titleText, subtitleText, dateText, timeText,
                    authorText, tagText, countText, sizeText, pathText, noteText, divider,
                    statusLayout, statusText);
        }
        // getResourceName turns the failing numeric ID into its full package:type/entry name for
        // the message; an ID with no resource entry makes it throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers of bind declare nothing, and a layout that lacks a required view
        // fails at bind time rather than at the first use of a field.
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
