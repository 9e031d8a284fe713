/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout. The
 * static bind method looks up each required child by resource id in a fixed, nested order. It
 * stops at the first lookup that returns null and otherwise hands every view found, plus the root,
 * to the constructor. The constructor stores them in final public fields, so callers read views
 * through those fields and the whole tree through getRoot, and nothing is reassigned after
 * construction.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding2 implements ViewBinding {
    public final TextView authorText;
    public final TextView countText;
    public final LinearLayout linearContainer;
    public final TextView durationText;
    public final View footerDivider;
    public final FrameLayout frameContainer;
    public final View divider;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final TextView infoText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView tagText;
    public final TextView timeText;
    /**
     * bind fills this with the root view itself, so topLayout and rootLayout are the same object;
     * bottomLayout instead holds the child with id title_layout.
     */
    public final ConstraintLayout topLayout;
    public final TextView titleText;
    public final ConstraintLayout bottomLayout;

    /**
     * Stores the eighteen views as given, without null checks: bind only passes non-null views,
     * but a direct caller may pass null and the field keeps it. Ten TextView parameters sit side
     * by side, so a swapped argument compiles without error and silently lands in the wrong field.
     */
    public DetailPanelBinding2(ConstraintLayout rl, FrameLayout clContainer, View dividerView, LinearLayout llContainer, ImageView ivImage, ConstraintLayout clTop, ConstraintLayout clBottom, TextView tvTitle, TextView tvSubtitle, TextView tvInfo, TextView tvTime, TextView tvDuration, TextView tvCount, TextView tvStatus, TextView tvAuthor, TextView tvDate, TextView tvTag, View footerView) {
        this.rootLayout = rl;
        this.frameContainer = clContainer;
        this.divider = dividerView;
        this.linearContainer = llContainer;
        this.imageView = ivImage;
        this.topLayout = clTop;
        this.bottomLayout = clBottom;
        this.titleText = tvTitle;
        this.subtitleText = tvSubtitle;
        this.infoText = tvInfo;
        this.timeText = tvTime;
        this.durationText = tvDuration;
        this.countText = tvCount;
        this.statusText = tvStatus;
        this.authorText = tvAuthor;
        this.dateText = tvDate;
        this.tagText = tvTag;
        this.footerDivider = footerView;
    }

    /**
     * Satisfies ViewBinding by returning the view that was passed to bind, typed as
     * ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Resolves sixteen children of rootView by id. Each check nests the next lookup, so a lookup
     * runs only when every earlier one returned a view, and ViewBindings.findChildViewById returns
     * null when no descendant carries the id.
     */
    public static DetailPanelBinding2 bind(View rootView) {
        // id always names the lookup about to run, so when the chain falls through it still holds
        // the first id that came back null. For example, if tv_share is absent, id equals
        // R.id.tv_share at the throw, even though nine lookups before it succeeded.
        int id = R.id.ad_container;
        FrameLayout clContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ad_container);
        if (clContainer != null) {
            id = R.id.ad_divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.ad_divider);
            if (divider != null) {
                id = R.id.body_layout;
                LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.body_layout);
                if (llContainer != null) {
                    id = R.id.iv_back;
                    ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
                    if (ivImage != null) {
                        // The root cast runs only after the first four lookups succeed; a root
                        // that is not a ConstraintLayout throws ClassCastException here instead of
                        // the missing-view exception.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        id = R.id.title_layout;
                        ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.title_layout);
                        if (clBottom != null) {
                            id = R.id.tv_back_to_home;
                            // Local names follow the constructor's parameters, not the ids: the
                            // view with id tv_back_to_home ends in titleText, tv_title ends in
                            // dateText and tv_tip ends in authorText.
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_back_to_home);
                            if (tvTitle != null) {
                                id = R.id.tv_delete_origin;
                                TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delete_origin);
                                if (tvSubtitle != null) {
                                    id = R.id.tv_file_size;
                                    TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_file_size);
                                    if (tvInfo != null) {
                                        id = R.id.tv_save_loc;
                                        TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_save_loc);
                                        if (tvTime != null) {
                                            id = R.id.tv_share;
                                            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_share);
                                            if (tvDuration != null) {
                                                id = R.id.tv_share_app;
                                                TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_share_app);
                                                if (tvCount != null) {
                                                    id = R.id.tv_success_tip;
                                                    TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_success_tip);
                                                    if (tvStatus != null) {
                                                        id = R.id.tv_tip;
                                                        TextView tvAuthor = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
                                                        if (tvAuthor != null) {
                                                            id = R.id.tv_title;
                                                            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                            if (tvDate != null) {
                                                                id = R.id.tv_view;
                                                                TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_view);
                                                                if (tvTag != null) {
                                                                    id = R.id.view_place_holder;
                                                                    View footerDivider = ViewBindings.findChildViewById(rootView, R.id.view_place_holder);
                                                                    if (footerDivider != null) {
                                                                        // rootLayout is passed twice, once as the root and
                                                                        // once in the clTop slot, which is why topLayout
                                                                        // refers to the root.
                                                                        return new DetailPanelBinding2(rootLayout, clContainer, divider, llContainer, ivImage, rootLayout, clBottom, tvTitle, tvSubtitle, tvInfo, tvTime, tvDuration, tvCount, tvStatus, tvAuthor, tvDate, tvTag, footerDivider);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its package:type/entry form so the message is
        // readable; it throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers binding a layout that lacks a required child receive this NullPointerException;
        // nothing in this class catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
