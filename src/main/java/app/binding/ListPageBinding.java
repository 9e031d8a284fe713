/*
 * Collects the views of a list page into one object. bind looks up six child ids in turn, then
 * passes them with the root to the constructor, which keeps them in public final fields. A missing
 * id ends the lookups with a NullPointerException naming that id. The root must be a LinearLayout,
 * and it is stored twice.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootView; bind casts the root a second time to fill this field.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * frameLayout and bottomFrame are both FrameLayouts, so swapping those arguments compiles yet
     * puts ad_container and fragment_container into the wrong fields.
     */
    public ListPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull FrameLayout bottomFrame,
            @NonNull ImageView imageView,
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.bottomFrame = bottomFrame;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.constraintLayout = constraintLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ad_container;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups, so a root that is not a LinearLayout
            // throws ClassCastException even if rv_path, title_container or tv_title are also
            // absent.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.rv_path;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_container;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ListPageBinding((LinearLayout) rootView, frameLayout, bottomFrame,
                    imageView, rootLayout, recyclerView, constraintLayout, titleText
            );
        }
        // id holds the last id tried. For example, when only tv_title is absent, id is tv_title,
        // and getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
