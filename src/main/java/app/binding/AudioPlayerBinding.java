/*
 * Holds typed references to the views of the audio_player layout, so callers reach each one by
 * field instead of looking it up again. inflate builds the view tree and passes its root to bind.
 * bind looks up fourteen child ids in a fixed order and, if every one is found, hands them to the
 * constructor, which stores them in public final fields. If a lookup fails, bind throws a
 * NullPointerException naming that id and creates no binding. The root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AudioPlayerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView artworkImage;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout controllerLayout;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ImageButton pauseButton;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Bound to id view_navigation_holder and kept as a plain View, so any type-specific call needs
     * a cast.
     */
    @NonNull
    public final View view;

    /**
     * Several parameters share a type: four TextViews, two ImageButtons and two LinearLayouts. A
     * swapped argument still compiles but stores the wrong view, so bind must follow this
     * parameter order, not the field order above.
     */
    public AudioPlayerBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull Barrier barrier,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView durationText,
            @NonNull ImageButton pauseButton,
            @NonNull ImageButton playButton,
            @NonNull TextView positionText,
            @NonNull ImageView imageView,
            @NonNull ShapeableImageView artworkImage,
            @NonNull LinearLayout controllerLayout,
            @NonNull SeekBar seekBar,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull View view
    ) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.barrier = barrier;
        this.constraintLayout = constraintLayout;
        this.durationText = durationText;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.positionText = positionText;
        this.imageView = imageView;
        this.artworkImage = artworkImage;
        this.controllerLayout = controllerLayout;
        this.seekBar = seekBar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.view = view;
    }

    /**
     * Returns the LinearLayout given at construction, narrowing the ViewBinding return type so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioPlayerBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup just failed; each step assigns it before searching.
        int id;
        // Every failed lookup breaks out to the error path below; the return inside this block
        // runs only when all fourteen views are found.
        missingId: {
            id = R.id.ad_container;
            // findChildViewById searches the subtree under rootView, not rootView itself, and
            // returns null when nothing matches, hence the null check after each lookup.
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.body_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // These four ids come from the ExoPlayer R class, so the layout must declare them
            // under those exact names for these lookups to succeed.
            id = com.google.android.exoplayer2.R.id.exo_duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = com.google.android.exoplayer2.R.id.exo_pause;
            ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
            if (pauseButton == null) {
                break missingId;
            }

            id = com.google.android.exoplayer2.R.id.exo_play;
            ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = com.google.android.exoplayer2.R.id.exo_position;
            TextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ShapeableImageView artworkImage = ViewBindings.findChildViewById(rootView, id);
            if (artworkImage == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            LinearLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
            if (controllerLayout == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_file_info;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_navigation_holder;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view error.
            return new AudioPlayerBinding((LinearLayout) rootView, frameLayout, barrier,
                    constraintLayout, durationText, pauseButton, playButton, positionText,
                    imageView, artworkImage, controllerLayout, seekBar, subtitleText, titleText, view
            );
        }
        // Reached only through a break. For example, if ad_container and barrier are found but
        // body_layout is not, id still holds body_layout, and getResourceName turns it into its
        // full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root, using
        // parent only for layout params; bind needs that root, and attaching here would return
        // parent instead.
        View root = inflater.inflate(R.layout.audio_player, parent, false);
        // Attachment is done by hand so the returned view is still the inflated root; parent must
        // be non-null whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing id surfaces here, after the view may already have been added to parent.
        return bind(root);
    }
}
