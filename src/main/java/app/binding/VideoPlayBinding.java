package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldevio.view.video.VideoPlayView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * controlsLayout and rootLayout refer to the same ConstraintLayout. The other twelve fields come
 * from lookups by ID.
 */
public final class VideoPlayBinding implements ViewBinding {
    public final ImageView closeButton;
    public final TextView speedText;
    public final LinearLayout linearContainer;
    public final ConstraintLayout topLayout;
    public final ImageView coverImage;
    public final ConstraintLayout controlsLayout;
    public final ConstraintLayout contentLayout;
    public final TextView durationText;
    public final ConstraintLayout rootLayout;
    public final TextView timeText;
    public final TextView titleText;
    public final ProgressBar loadingBar;
    public final VideoPlayView videoView;

    /**
     * The clRoot parameter fills controlsLayout, not rootLayout. Both receive the root from bind,
     * but a different caller could pass two distinct layouts.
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

    /**
     * Looks up eleven required children in order and throws on the first one absent. The result is
     * either complete or never built.
     */
    public static VideoPlayBinding bind(View rootView) {
        // Each id assignment must stay right before its lookup, so that the failure message names
        // the view that was actually missing.
        int id = 2131361919;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361919);
        if (contentLayout != null) {
            id = 2131361921;
            LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361921);
            if (linearContainer != null) {
                id = 2131362184;
                ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362184);
                if (coverImage != null) {
                    id = 2131362203;
                    ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131362203);
                    if (closeButton != null) {
                        id = 2131362213;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362213);
                        if (titleText != null) {
                            id = 2131362370;
                            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362370);
                            if (loadingBar != null) {
                                // The cast runs after six lookups. A root of another type throws
                                // ClassCastException at this point.
                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                id = 2131362635;
                                ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362635);
                                if (topLayout != null) {
                                    id = 2131362733;
                                    TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, 2131362733);
                                    if (timeText != null) {
                                        id = 2131362821;
                                        TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, 2131362821);
                                        if (durationText != null) {
                                            id = 2131362827;
                                            TextView speedText = (TextView) ViewBindings.findChildViewById(rootView, 2131362827);
                                            if (speedText != null) {
                                                id = 2131362874;
                                                VideoPlayView videoView = (VideoPlayView) ViewBindings.findChildViewById(rootView, 2131362874);
                                                if (videoView != null) {
                                                    // rootLayout is passed both as the root and as the
                                                    // controls layout.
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
        // Reached only after a null lookup, with id set to that view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
