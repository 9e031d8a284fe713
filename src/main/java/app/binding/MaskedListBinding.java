/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout, with several
 * views declared as MaskView, MaskConstraintLayout, SwipeRefreshLayout and AppCompatTextView
 * types. bind receives an already inflated root, resolves nineteen descendants by ID in a fixed
 * order, reuses the root for bodyLayout, and passes all twenty-one references to the constructor,
 * which only stores them. getRoot returns the root, and a missing view aborts bind with a
 * NullPointerException naming the first absent ID.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.MaskConstraintLayout;
import com.peldevio.view.MaskView;

public final class MaskedListBinding implements ViewBinding {
    /**
     * The inflated root given to bind; when built by bind, bodyLayout holds the same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    /**
     * firstImage, secondImage and thirdImage are filled from R.id.iv_back, R.id.iv_close and
     * R.id.iv_sort in that order, matching their positions in the constructor.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Resolved from R.id.opr_mask; the generic lookup result is cast to MaskView on assignment, so
     * a view of another class under that ID throws ClassCastException in bind.
     */
    @NonNull
    public final MaskView maskView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Not a separate child: bind assigns the root itself here, so when built by bind, bodyLayout
     * and rootView are the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final MaskConstraintLayout maskLayout;

    /**
     * The five AppCompatTextView fields come from R.id.tv_copy_to, tv_del, tv_more, tv_move_to and
     * tv_share in order; the views under those IDs must be AppCompatTextView or a subclass for the
     * casts in bind to succeed.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView extraText;

    /**
     * dateText and countText are filled from R.id.tv_title and R.id.tv_title2 and typed as plain
     * TextView, so any TextView subclass is accepted there.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View divider;

    /**
     * Assigns each argument to the field of matching name; through bind the root appears twice in
     * the argument list, as rootView and as bodyLayout.
     */
    public MaskedListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage, @NonNull LinearLayout listLayout,
            @NonNull ConstraintLayout headerLayout, @NonNull MaskView maskView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull ConstraintLayout bodyLayout,
            @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout footerLayout,
            @NonNull MaskConstraintLayout maskLayout, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView descriptionText,
            @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView extraText,
            @NonNull TextView dateText, @NonNull TextView countText, @NonNull View divider) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.listLayout = listLayout;
        this.headerLayout = headerLayout;
        this.maskView = maskView;
        this.refreshLayout = refreshLayout;
        this.bodyLayout = bodyLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.maskLayout = maskLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.extraText = extraText;
        this.dateText = dateText;
        this.countText = countText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding only when all nineteen IDs resolve, so no field of the result is null; a
     * root that is not a ConstraintLayout fails at the cast for bodyLayout, after the first eight
     * lookups.
     */
    @NonNull
    public static MaskedListBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each break leaves id naming the failed lookup; for example, if R.id.title_layout2 is
        // missing, the ten lookups before it succeed, the cast for bodyLayout has already run, and
        // the thrown message carries that ID's resource name.
        missingId: {
            id = R.id.cb_select;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.iv_sort;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.opr_container;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.opr_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.opr_mask;
            MaskView maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

                // The root stands in for bodyLayout instead of a lookup; this cast is where a root
                // of another type first throws ClassCastException.
                ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

            id = R.id.rv_img;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.title_layout2;
            MaskConstraintLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
            if (maskLayout == null) {
                break missingId;
            }

            id = R.id.tv_copy_to;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_del;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_more;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tv_move_to;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.tv_share;
            AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.view_divider_opr;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // All twenty-one references are now non-null; the root is cast once more for the
            // rootView argument.
            return new MaskedListBinding((ConstraintLayout) rootView, checkBox, firstImage,
                    secondImage, thirdImage, listLayout, headerLayout, maskView, refreshLayout,
                    bodyLayout, recyclerView, footerLayout, maskLayout, titleText, subtitleText,
                    descriptionText, actionText, extraText, dateText, countText, divider);
        }
        // getResourceName maps the stored ID to its full resource name; an ID unknown to the
        // resources makes it throw Resources.NotFoundException before the NullPointerException
        // below is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
