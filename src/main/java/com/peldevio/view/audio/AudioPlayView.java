/*
 * Plays one local audio file in a bottom panel, using an ExoPlayer built in the constructor and a
 * layout inflated through AudioPlayerBinding. setData loads the file but does not prepare it;
 * restart rewinds, prepares and plays. Taps on the play and pause buttons and drags on the seek
 * bar call the player, and a 150 ms Rx interval maps the player's position back onto the 0–100
 * seek bar. PlayerEventListener turns player states into playState and button visibility, and
 * isEnded reads that shared field. Any non-visible setVisibility call or a detach runs reset, and
 * a file-delete event that names the shown file hides the panel.
 */
package com.peldevio.view.audio;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.LogUtils;

import app.files.FileList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import listener.ClickListener;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.binding.AudioPlayerBinding;

import app.banner.BannerCallback;
import app.banner.BannerConfig;
import app.banner.BannerHelper;

import app.util.DateFormats;
import app.util.FileUiUtil;
import app.util.KeyboardUtils;
import app.util.NavigationUtils;
import app.util.RxUtil;

/**
 * Audio Playing View
 */
public class AudioPlayView extends FrameLayout implements DefaultLifecycleObserver, BannerCallback {

    /**
     * Handle of the running progress timer, set in onSubscribe and disposed before a new timer
     * starts and on detach.
     */
    public Disposable disposable;

    /**
     * Built in the constructor and released in onDestroy.
     */
    public Player player;

    public AudioPlayerBinding binding;

    /**
     * File last passed to setData. reset sets it to null, and onFilesDeleteEvent compares deleted
     * files against it.
     */
    public File audioFile;

    /**
     * When true, making the view visible also calls NavigationUtils.adaptNavigationBar.
     */
    public boolean adaptNavigation;

    // 0 = idle, 1 = playing, 2 = paused, 3 = ended
    public int playState = 0;

    public AudioPlayView(Context context) {
        this(context, null);
    }

    public AudioPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setListener(PlaybackListener listener) {

    }

    /**
     * The binding is inflated first because every listener below reads its views, while the player
     * is only used when those listeners fire. The timer starts here, so onAttachedToWindow starts
     * another only after a detach has disposed this one.
     */
    public AudioPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = AudioPlayerBinding.inflate(LayoutInflater.from(context), this, true);

        binding.playButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // A finished track stays at its end position, so play would not restart it without
                // first seeking to 0. The check reads playState, not the player's state.
                if (isEnded()) {
                    player.seekTo(0);
                    player.play();
                } else {
                    player.play();
                }
            }
        });

        binding.pauseButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                player.pause();
            }
        });

        // Hiding goes through setVisibility(GONE), which also resets the player.
        binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                hideWithAnimation();
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Progress is a percentage of the duration: progress 25 with a 200000 ms
                    // duration gives 0.25 × 200000 = 50000 ms.
                    long posInMs = (long) ((progress * 1f / 100) * player.getDuration());
                    player.seekTo(posInMs);
                }
                // Runs on every progress change, whether from a drag or from the timer's
                // setProgress calls, so the position text follows the timer too.
                binding.positionText.setText(DateFormats.formatDuration(player.getCurrentPosition()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        player = new ExoPlayer.Builder(context).build();
        player.addListener(new PlayerEventListener());

        startProgressTimer();
    }

    private void startProgressTimer() {
        // Disposes the earlier subscription so that two intervals never update the bar together.
        RxUtil.dispose(this.disposable);

        // Refresh the progress bar every 150 ms on the main thread
        Observable.interval(150, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                long duration = player.getDuration();
                // Once the track has ended, both bars are forced to 100, whatever the last
                // position reads.
                if (isEnded()) {
                    binding.seekBar.setSecondaryProgress(100);
                    binding.seekBar.setProgress(100);
                } else {
                    long currentPosition = player.getCurrentPosition();
                    long bufferedPosition = player.getBufferedPosition();
                    // Positions become whole percentages, cut short by the int cast: 90000 ms
                    // buffered of 120000 gives 75, and a position of 30000 gives 25.
                    binding.seekBar.setSecondaryProgress((int) (bufferedPosition * 1f / duration * 100));
                    binding.seekBar.setProgress((int) (currentPosition * 1f / duration * 100));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Playback follows the owner's callbacks: onResume plays, onPause pauses and onDestroy releases the player, which
     * must not be used after that.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        player.play();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        player.pause();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        player.release();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    /**
     * Each banner callback passes this view and its arguments on to a BannerHelper method; hiding
     * the Hw banner goes to BannerHelper.onPause.
     */
    @Override
    public void showHwBanner(Activity activity, View v, BannerConfig config) {
        BannerHelper.loadBanner(this, activity, v, config);
    }

    @Override
    public void showCsjBanner(Activity activity, View v, BannerConfig config) {
        BannerHelper.bindBanner(this, activity, v, config);
    }

    @Override
    public void hideCsjBannerView(View v) {
        BannerHelper.hideBanner(this, v);
    }

    @Override
    public void hideHwBannerView(View v) {
        BannerHelper.onPause(this, v);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow; onFilesDeleteEvent is the subscriber
        // method EventBus finds here.
        EventBus.getDefault().register(this);
        // The timer from the constructor is still live on the first attach. After a detach it has
        // been disposed, so a new one is started.
        if (disposable == null || disposable.isDisposed()) {
            startProgressTimer();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Detaching stops the timer, clears the loaded file and media, and cancels any show or
        // hide animation still pending.
        RxUtil.dispose(disposable);
        reset();
        Animation animation = getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FileList data) {
        // Acts only while the panel is visible and holds a file. The contains check uses
        // File.equals, which compares path names.
        if (audioFile != null && getVisibility() == VISIBLE && data != null && !CollectionUtils.isEmpty(data.items)) {
            if (data.items.contains(audioFile)) {
                // Going GONE also runs reset through the setVisibility override.
                setVisibility(GONE);
            }
        }
    }

    /**
     * Visibility becomes GONE right after the animation is set, so reset runs at once, before the
     * slide-out ends. The animation listener methods are empty.
     */
    public final void hideWithAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), com.peldevio.file.R.anim.dialog_bottom_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        setAnimation(animation);
        setVisibility(GONE);
        animation.start();
    }

    /**
     * Each of the three state setters stores playState and shows exactly one of the play and pause
     * buttons: pause while playing, play when paused or ended.
     */
    public final void showEndedState() {
        playState = 3;
        binding.pauseButton.setVisibility(INVISIBLE);
        binding.playButton.setVisibility(VISIBLE);
    }

    public final void showPlayingState() {
        playState = 1;
        binding.pauseButton.setVisibility(VISIBLE);
        binding.playButton.setVisibility(INVISIBLE);
    }

    public final void showPausedState() {
        playState = 2;
        binding.pauseButton.setVisibility(INVISIBLE);
        binding.playButton.setVisibility(VISIBLE);
    }

    public boolean isEnded() {
        return playState == 3;
    }

    /**
     * Stops playback and drops the media, so a new setData is needed before playing again. The
     * buttons and the position text are left as they are.
     */
    public void reset() {
        audioFile = null;
        playState = 0;
        binding.seekBar.setProgress(0);
        player.pause();
        player.clearMediaItems();
    }

    /**
     * Shows the pause button before the player reports READY. prepare is needed because setData
     * only sets the media item. Volume goes back to full.
     */
    public void restart() {
        binding.pauseButton.setVisibility(VISIBLE);
        binding.playButton.setVisibility(INVISIBLE);
        binding.seekBar.setProgress(0);
        player.setVolume(1f);
        player.seekTo(0);
        player.prepare();
        player.play();
    }

    /**
     * entry must be non-null, since getName is called on it. Any later non-visible setVisibility
     * call clears it again through reset.
     */
    public void setData(File entry) {
        audioFile = entry;
        binding.subtitleText.setText(entry.getName());
        FileUiUtil.setFileInfo(binding.titleText, entry);
        MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(entry));
        player.setMediaItem(mediaItem);
    }

    public void setNeedToAdapterNavigation(boolean b) {
        adaptNavigation = b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Always returns true, so touches on the panel never reach views beneath it.
        super.onTouchEvent(ev);
        return true;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // Casts the context to Activity, so the view must be created with an Activity context.
            KeyboardUtils.hideKeyboard(((Activity) getContext()));
            if (adaptNavigation) {
                NavigationUtils.adaptNavigationBar(getContext());
            }
        } else {
            // Any value other than VISIBLE resets, INVISIBLE as well as GONE.
            reset();
        }
    }

    /**
     * Mirrors hideWithAnimation: the animation is set, then the view is made visible, which hides
     * the keyboard.
     */
    public void showWithAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), com.peldevio.file.R.anim.dialog_bottom_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        setAnimation(animation);
        setVisibility(VISIBLE);
        animation.start();
    }

    public interface PlaybackListener {

    }

    /**
     * Maps ExoPlayer state changes onto the view. Buffering and idle leave the buttons unchanged.
     */
    public class PlayerEventListener implements Player.Listener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                case Player.STATE_IDLE:
                    break;
                case Player.STATE_ENDED:
                    showEndedState();
                    break;
                case Player.STATE_READY:
                    // The duration text is set when the player reaches READY.
                    String formatDuration = DateFormats.formatDuration(player.getDuration());
                    binding.durationText.setText(formatDuration);
                    // READY with playWhenReady false, for example after pause, shows the play
                    // button.
                    if (playWhenReady) {
                        showPlayingState();
                    } else {
                        showPausedState();
                    }
                    break;
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // Errors are only logged, and playState and the buttons stay as they were.
            LogUtils.logVerbose("Player@", "onPlayerError --> " + error.getMessage());
        }

    }
}
