/*
 * Holds typed references to a video screen with a ConstraintLayout root holding a VideoPlayView, a
 * loading bar, two image views, text views and container layouts. bind looks up eleven children in
 * nested order and passes them with the root to the constructor. The first lookup that returns
 * null ends the chain in a NullPointerException naming its id, and getRoot hands back the same
 * root afterwards.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldevio.view.video.VideoPlayView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayBinding implements ViewBinding {
    public final ImageView closeButton;
    public final TextView speedText;
    public final LinearLayout linearContainer;
    public final ConstraintLayout topLayout;
    public final ImageView coverImage;
    /**
     * bind passes the root itself into this slot, so controlsLayout and rootLayout are the same
     * object.
     */
    public final ConstraintLayout controlsLayout;
    public final ConstraintLayout contentLayout;
    public final TextView durationText;
    public final ConstraintLayout rootLayout;
    public final TextView timeText;
    /**
     * Filled from the view with id iv_replace, which bind casts to TextView; if that view is not a
     * TextView, the cast throws ClassCastException.
     */
    public final TextView titleText;
    public final ProgressBar loadingBar;
    public final VideoPlayView videoView;

    /**
     * Stores the thirteen views without checks. When called from bind, the root fills both the rl
     * and clRoot slots, and two ImageView and four TextView parameters make order mistakes compile
     * silently.
     */
    public VideoPlayBinding(ConstraintLayout rl, ConstraintLayout clContent, LinearLayout llContainer, ImageView ivCover, ImageView ivClose, TextView tvTitle, ProgressBar pbLoading, ConstraintLayout clRoot, ConstraintLayout clTop, TextView tvTime, TextView tvDuration, TextView tvSpeed, VideoPlayView vpPlayer) {
        this.rootLayout = rl;
        this.contentLayout = clContent;
        this.linearContainer = llContainer;
        this.coverImage = ivCover;
        this.closeButton = ivClose;
        this.titleText = tvTitle;
        this.loadingBar = pbLoading;
        this.controlsLayout = clRoot;
        this.topLayout = clTop;
        this.timeText = tvTime;
        this.durationText = tvDuration;
        this.speedText = tvSpeed;
        this.videoView = vpPlayer;
    }

    public static VideoPlayBinding bind(View rootView) {
        int id = R.id.body_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.body_layout);
        if (contentLayout != null) {
            id = R.id.bottom_container;
            LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_container);
            if (linearContainer != null) {
                id = R.id.iv_back;
                // Fields follow argument order, not ids: coverImage holds iv_back, closeButton
                // iv_import, timeText tv_import_img_tip, durationText tv_tiny_and_save and
                // speedText tv_title.
                ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
                if (coverImage != null) {
                    id = R.id.iv_import;
                    ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_import);
                    if (closeButton != null) {
                        id = R.id.iv_replace;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_replace);
                        if (titleText != null) {
                            id = R.id.pb_loading;
                            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_loading);
                            if (loadingBar != null) {
                                // The cast runs only after the first six lookups succeed, so a
                                // root of the wrong type fails with ClassCastException rather than
                                // the missing-view message.
                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                id = R.id.title_layout;
                                ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.title_layout);
                                if (topLayout != null) {
                                    id = R.id.tv_import_img_tip;
                                    TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_import_img_tip);
                                    if (timeText != null) {
                                        id = R.id.tv_tiny_and_save;
                                        TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tiny_and_save);
                                        if (durationText != null) {
                                            id = R.id.tv_title;
                                            TextView speedText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                            if (speedText != null) {
                                                id = R.id.video_view;
                                                VideoPlayView videoView = (VideoPlayView) ViewBindings.findChildViewById(rootView, R.id.video_view);
                                                if (videoView != null) {
                                                    // rootLayout is passed twice, as the root and as
                                                    // clRoot, which is why controlsLayout refers to the
                                                    // root.
                                                    return new VideoPlayBinding(rootLayout, contentLayout, linearContainer, coverImage, closeButton, titleText, loadingBar, rootLayout, topLayout, timeText, durationText, speedText, videoView);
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
        // id still holds the lookup that failed, for example R.id.video_view when only the player
        // is absent; getResourceName renders it as package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root stored by bind, typed as ConstraintLayout so callers can use it without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
