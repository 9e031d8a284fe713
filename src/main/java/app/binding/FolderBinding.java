/*
 * Holds typed references to the views of the folder layout, whose root is a ConstraintLayout.
 * inflate creates the view tree from R.layout.folder, optionally adds it to a parent, then calls
 * bind, which resolves nine descendants by ID and passes them with the root to the constructor;
 * bind can also be called directly on a root inflated elsewhere. Any missing view makes bind throw
 * a NullPointerException naming the first absent ID.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ProgressBar progressLayout;

    @NonNull
    public final RecyclerView rvPath;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvNewFolder;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter names differ from the fields they fill: imageView goes to ivBack, progressBar to
     * progressLayout, recyclerView to rvPath, and titleText, subtitleText, dateText and countText
     * to tvCancel, tvConfirm, tvNewFolder and tvTitle; the mapping is purely by position.
     */
    public FolderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText,
            @NonNull TextView countText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.ivBack = imageView;
        this.progressLayout = progressBar;
        this.rvPath = recyclerView;
        this.contentLayout = contentLayout;
        this.tvCancel = titleText;
        this.tvConfirm = subtitleText;
        this.tvNewFolder = dateText;
        this.tvTitle = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent is dereferenced only when attachToParent is true, so a null parent is accepted as
     * long as attachment is not requested.
     */
    @NonNull
    public static FolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply matching
        // LayoutParams for the root, while the attachment itself is left to the addView call
        // below.
        View root = inflater.inflate(R.layout.folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root whether or not it was added, so getRoot returns the same
        // view that addView placed in parent.
        return bind(root);
    }

    /**
     * Works on any root carrying these nine IDs; rootView must be a ConstraintLayout, which is
     * checked only by the cast in the final constructor call after all lookups succeed.
     */
    @NonNull
    public static FolderBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of the block with id set to that ID; if R.id.tv_confirm is
        // missing, the six lookups before it succeed and the message carries the resource name of
        // R.id.tv_confirm.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.pb_loading_data;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_path;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_container;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_new_dir;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            return new FolderBinding((ConstraintLayout) rootView, frameLayout, imageView, progressBar,
                    recyclerView, contentLayout, titleText, subtitleText, dateText, countText);
        }
        // Converts the numeric ID into its resource name so the exception identifies the layout
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
