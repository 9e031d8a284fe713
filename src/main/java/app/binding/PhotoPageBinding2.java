/*
 * Wraps the views of a photo page so callers reach them by field. bind looks up fifteen child ids
 * in sequence and, when each one is present, passes them with the root to the constructor, which
 * stores them in public final fields. The first id that cannot be found stops the sequence and is
 * reported in a NullPointerException. The root must be a ConstraintLayout, and it is stored as
 * both rootView and contentLayout.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.peldevio.view.MaskConstraintLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class PhotoPageBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound to id iv_close; closeImage holds iv_scope and thumbImage holds iv_to_top.
     */
    @NonNull
    public final ImageView coverImage;

    /**
     * Bound to id tv_file_info; durationText holds tv_file_name, timeText holds tv_import and
     * subtitleText holds tv_prev.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Bound to the title_container child, not to the root; contentLayout is the one that refers to
     * the root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaskConstraintLayout maskLayout;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FastScrollRecyclerView listView;

    @NonNull
    public final ImageView thumbImage;

    /**
     * Three plain ImageViews, three ConstraintLayouts and five TextViews are passed in same-type
     * runs, so a swapped argument still compiles but stores the wrong view; bind passes them in
     * exactly this order.
     */
    public PhotoPageBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView coverImage,
            @NonNull ImageView closeImage,
            @NonNull ImageView thumbImage,
            @NonNull PhotoView photoView,
            @NonNull LinearLayout infoLayout,
            @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FastScrollRecyclerView listView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView countText,
            @NonNull TextView durationText,
            @NonNull TextView timeText,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull View dividerView,
            @NonNull MaskConstraintLayout maskLayout
    ) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.closeImage = closeImage;
        this.thumbImage = thumbImage;
        this.photoView = photoView;
        this.infoLayout = infoLayout;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.durationText = durationText;
        this.timeText = timeText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.maskLayout = maskLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoPageBinding2 bind(@NonNull View rootView) {
        int id;
        // Any null result breaks to the code after this block, where id still names the failed
        // lookup.
        missingId: {
            id = R.id.iv_close;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_scope;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.iv_to_top;
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.iv_view;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.opr_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.pb_loading_data;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root itself is cast here, partway through the sequence, so a root that is not a
            // ConstraintLayout throws ClassCastException before rv_list and the later ids are
            // checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.rv_list;
            // The lookup casts its result to the declared type without a check, so if the view
            // under rv_list is not a FastScrollRecyclerView this line throws ClassCastException,
            // not the missing-view error.
            FastScrollRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.title_container;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.tv_file_info;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.tv_import;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_prev;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.view_layout;
            MaskConstraintLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
            if (maskLayout == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, so it and contentLayout end up as the
            // same object.
            return new PhotoPageBinding2((ConstraintLayout) rootView, coverImage, closeImage,
                    thumbImage, photoView, infoLayout, progressBar, contentLayout, listView,
                    rootLayout, countText, durationText, timeText, subtitleText, titleText,
                    dividerView, maskLayout);
        }
        // For example, if every id through view_divider is found but view_layout is not, id still
        // equals view_layout, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
