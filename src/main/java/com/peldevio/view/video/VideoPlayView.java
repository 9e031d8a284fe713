/*
 * Builds the player out of a VideoView and a control bar created in code. play and playFrom set
 * the uri and call start. start posts progressTask, which refreshes the seek bar and time labels
 * every 500 ms while the video plays. The prepared, completion and error callbacks restart or stop
 * that task and keep the play icon in step. Touches outside the bar are intercepted and turned
 * into a click that toggles the bar.
 */
package com.peldevio.view.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Locale;

/**
 * Plays one video with a bottom control bar (play/pause, position, seek bar, duration,
 * fullscreen). A tap on the picture shows or hides the controls and is reported to the listener;
 * pausing by hand asks the listener for an ad. It follows its owner's lifecycle: paused in
 * onPause, resumed in onResume if it was playing, stopped in onDestroy.
 */
public class VideoPlayView extends FrameLayout implements DefaultLifecycleObserver {

    /** Told about the player's controls and touches. */
    public interface Listener {
        /**
         * Called on every tap on the picture, after the bar has been toggled.
         */
        void onPlayerTouched();

        void onFullscreenClicked();

        /**
         * Gets VISIBLE or GONE, and only when the bar's visibility actually changes.
         */
        void onControlsVisibilityChanged(int visibility);

        /**
         * Fires only when the user pauses with the play button, not when the lifecycle pauses
         * playback.
         */
        void onPlayerAdRequested();
    }

    /**
     * Gap in milliseconds between two runs of progressTask while the video is playing.
     */
    private static final long PROGRESS_INTERVAL = 500L;

    private final VideoView videoView;
    private final LinearLayout controls;
    private final ImageView playButton;
    private final ImageView fullscreenButton;
    private final TextView positionText;
    private final TextView durationText;
    private final SeekBar seekBar;

    private Listener listener;
    /**
     * Null until play or playFrom is called; start does nothing while it is null.
     */
    private Uri uri;
    /**
     * Position and playing flag recorded in onPause so that onResume can continue from the same
     * point.
     */
    private int savedPosition;
    private boolean resumeOnStart;

    /**
     * Refreshes once, then reposts itself only while the video is playing, so the chain stops by
     * itself after a pause or at the end. Callers remove it before posting so two chains never run
     * at once.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (videoView.isPlaying()) {
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        controls = new LinearLayout(context);
        controls.setOrientation(LinearLayout.HORIZONTAL);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        controls.setBackgroundColor(0x66000000);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        controls.addView(playButton);

        positionText = newTimeText(context);
        controls.addView(positionText);

        seekBar = new SeekBar(context);
        controls.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        durationText = newTimeText(context);
        controls.addView(durationText);

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        controls.addView(fullscreenButton);

        playButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                pause();
                if (listener != null) {
                    listener.onPlayerAdRequested();
                }
            } else {
                start();
            }
        });
        fullscreenButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFullscreenClicked();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags seek the player; updateProgress also calls setProgress, and
                    // seeking on those calls would fight playback.
                    videoView.seekTo(progress);
                    positionText.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Before preparation, getDuration is not valid and the task posted by start may already
        // have stopped because nothing was playing yet. Running it again here fills in the
        // duration and restarts the ticking.
        videoView.setOnPreparedListener(mp -> {
            updateProgress();
            removeCallbacks(progressTask);
            post(progressTask);
        });
        videoView.setOnCompletionListener(mp -> {
            removeCallbacks(progressTask);
            playButton.setImageResource(android.R.drawable.ic_media_play);
            updateProgress();
            // Shows the bar at the end so the user can replay or seek.
            setControlsVisibility(VISIBLE);
        });
        videoView.setOnErrorListener((MediaPlayer mp, int what, int extra) -> {
            removeCallbacks(progressTask);
            playButton.setImageResource(android.R.drawable.ic_media_play);
            // Returning true marks the error as handled, so VideoView does not show its own error
            // dialog or call the completion listener.
            return true;
        });
    }

    private static TextView newTimeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(formatTime(0));
        text.setPadding(8, 0, 8, 0);
        return text;
    }

    /**
     * Negative input counts as 0. Under an hour it gives mm:ss, for example 65000 → "01:05". From
     * an hour on it gives h:mm:ss, for example 3725000 → 3725 s → "1:02:05".
     */
    static String formatTime(long ms) {
        long seconds = Math.max(ms, 0) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Plays uri from its start. */
    public void play(Uri uri) {
        playFrom(uri, 0);
    }

    /** Plays uri from positionMs. */
    public void playFrom(Uri uri, long positionMs) {
        this.uri = uri;
        videoView.setVideoURI(uri);
        // VideoView keeps a seek requested before preparation and applies it once the media is
        // ready.
        if (positionMs > 0) {
            videoView.seekTo((int) positionMs);
        }
        start();
    }

    /** The current playback position in milliseconds. */
    public long getCurPlayPos() {
        return videoView.getCurrentPosition();
    }

    private void start() {
        if (uri == null) {
            return;
        }
        // Also resumes after a pause, because VideoView keeps its position.
        videoView.start();
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        removeCallbacks(progressTask);
        post(progressTask);
    }

    private void pause() {
        videoView.pause();
        playButton.setImageResource(android.R.drawable.ic_media_play);
        removeCallbacks(progressTask);
        // Refreshes once after the task is removed, so the labels show the exact position where
        // playback stopped.
        updateProgress();
    }

    private void updateProgress() {
        int duration = videoView.getDuration();
        int position = videoView.getCurrentPosition();
        // Before preparation the duration is not positive, so the seek bar keeps its previous max
        // and the duration label stays unchanged.
        if (duration > 0) {
            seekBar.setMax(duration);
            durationText.setText(formatTime(duration));
        }
        seekBar.setProgress(position);
        positionText.setText(formatTime(position));
    }

    private void setControlsVisibility(int visibility) {
        // Skipping an unchanged value avoids telling the listener about a change that did not
        // happen.
        if (controls.getVisibility() == visibility) {
            return;
        }
        controls.setVisibility(visibility);
        if (listener != null) {
            listener.onControlsVisibilityChanged(visibility);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches on the control bar go to its buttons; everything else is a tap on the picture.
        if (controls.getVisibility() == VISIBLE && ev.getY() >= controls.getTop()) {
            return false;
        }
        // Taking ACTION_DOWN routes the rest of the gesture to onTouchEvent here, so the VideoView
        // never gets taps on the picture.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Returns true for every event so the gesture continues through to ACTION_UP, which
        // becomes the click.
        return true;
    }

    @Override
    public boolean performClick() {
        // The super call still runs any click listener and accessibility handling before the bar
        // is toggled.
        super.performClick();
        setControlsVisibility(controls.getVisibility() == VISIBLE ? GONE : VISIBLE);
        if (listener != null) {
            listener.onPlayerTouched();
        }
        return true;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Resumes only if onPause found the video playing. The flag is cleared so a later resume
        // after a user pause does not restart playback.
        if (resumeOnStart && uri != null) {
            resumeOnStart = false;
            videoView.seekTo(savedPosition);
            start();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Both values are read before pause() changes the player's state.
        resumeOnStart = videoView.isPlaying();
        savedPosition = videoView.getCurrentPosition();
        pause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        removeCallbacks(progressTask);
        // Called last, after the task is removed, so progressTask cannot poll the player once
        // playback has been stopped.
        videoView.stopPlayback();
    }
}
