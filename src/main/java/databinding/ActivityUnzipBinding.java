/*
 * Holds the views of the unzip screen so the activity can reach them without repeated lookups.
 * bind searches the given root for each required child id in array order and throws on the first
 * one that is missing. It then casts the root and the found children to their view types and
 * passes them to the private constructor in that same order.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.R;

/**
 * Views of the unzip screen (layout activity_unzip): the title bar, the progress block shown while
 * extracting, and the target block shown once the archive is extracted.
 */
public final class ActivityUnzipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final LinearLayout targetContainer;
    @NonNull
    public final TextView targetText;
    @NonNull
    public final TextView tipText;

    private ActivityUnzipBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
            @NonNull TextView titleText, @NonNull LinearLayout progressLayout,
            @NonNull LinearLayout targetContainer, @NonNull TextView targetText,
            @NonNull TextView tipText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.progressLayout = progressLayout;
        this.targetContainer = targetContainer;
        this.targetText = targetText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout the binding was built from, which callers use as the screen's
        // content view.
        return rootView;
    }

    /**
     * Looks up every child by id; the first one missing throws.
     */
    @NonNull
    public static ActivityUnzipBinding bind(@NonNull View rootView) {
        // The position of each id fixes the index cast below: iv_back becomes views[0] and tv_tip
        // becomes views[5], so adding or reordering an id means changing both places.
        int[] ids = {R.id.iv_back, R.id.tv_title, R.id.progress_layout, R.id.target_container,
                R.id.tv_target, R.id.tv_tip};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the int id into its package-qualified resource name, so
                // the message names the missing view readably.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root itself is not looked up by id; the casts throw ClassCastException if the root
        // is not a LinearLayout or a child has another view type.
        return new ActivityUnzipBinding((LinearLayout) rootView, (ImageView) views[0],
                (TextView) views[1], (LinearLayout) views[2], (LinearLayout) views[3],
                (TextView) views[4], (TextView) views[5]);
    }
}
