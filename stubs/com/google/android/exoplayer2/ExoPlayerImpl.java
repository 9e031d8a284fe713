// Stand-in for ExoPlayer (com.google.android.exoplayer2:exoplayer-core): the Player, playing local media with
// android.media.MediaPlayer and reporting ExoPlayer's states to the listeners on the main thread.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class ExoPlayerImpl implements ExoPlayer {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private MediaItem mediaItem;
    private boolean prepared;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long pendingSeekMs = -1;
    private float volume = 1f;
    private boolean released;

    ExoPlayerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        // A new item drops the player back to STATE_IDLE here, so prepare() has to be called
        // again; ExoPlayer keeps a prepared player preparing the new item.
        this.mediaItem = mediaItem;
        resetPlayer();
        setState(STATE_IDLE);
    }

    @Override
    public void clearMediaItems() {
        this.mediaItem = null;
        resetPlayer();
        setState(STATE_IDLE);
    }

    @Override
    public void prepare() {
        // With no media item this stub leaves the player idle, whereas ExoPlayer's prepare() on an
        // empty playlist moves it to STATE_ENDED.
        if (released || mediaItem == null || state != STATE_IDLE) {
            return;
        }
        resetPlayer();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            prepared = true;
            mp.setVolume(volume, volume);
            if (pendingSeekMs >= 0) {
                mp.seekTo((int) pendingSeekMs);
                pendingSeekMs = -1;
            }
            if (playWhenReady) {
                mp.start();
            }
            setState(STATE_READY);
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer) {
                setState(STATE_ENDED);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                fail(new PlaybackException("MediaPlayer error " + what + "/" + extra, null,
                        PlaybackException.ERROR_CODE_DECODING_FAILED));
            }
            return true;
        });
        setState(STATE_BUFFERING);
        try {
            player.setDataSource(context, mediaItem.uri);
            player.prepareAsync();
        } catch (Exception e) {
            fail(new PlaybackException("Source error", e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED));
        }
    }

    @Override
    public void play() {
        playWhenReady = true;
        if (prepared) {
            if (state == STATE_ENDED) {
                // In the ended state the new playWhenReady is not reported to the listeners here,
                // although ExoPlayer reports every change of it.
                return;
            }
            mediaPlayer.start();
        }
        notifyState();
    }

    @Override
    public void pause() {
        playWhenReady = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        notifyState();
    }

    @Override
    public void seekTo(long positionMs) {
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
            if (state == STATE_ENDED) {
                if (playWhenReady) {
                    mediaPlayer.start();
                }
                setState(STATE_READY);
            }
        } else {
            pendingSeekMs = positionMs;
        }
    }

    @Override
    public long getDuration() {
        if (!prepared) {
            return C.TIME_UNSET;
        }
        int duration = mediaPlayer.getDuration();
        return duration < 0 ? C.TIME_UNSET : duration;
    }

    @Override
    public long getCurrentPosition() {
        if (!prepared) {
            return Math.max(0, pendingSeekMs);
        }
        if (state == STATE_ENDED) {
            return getDuration();
        }
        return mediaPlayer.getCurrentPosition();
    }

    /** Local files are read whole, so everything up to the duration counts as buffered. */
    @Override
    public long getBufferedPosition() {
        return prepared ? Math.max(getCurrentPosition(), getDuration()) : getCurrentPosition();
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        if (prepared) {
            mediaPlayer.setVolume(this.volume, this.volume);
        }
    }

    @Override
    public void release() {
        released = true;
        resetPlayer();
        listeners.clear();
        state = STATE_IDLE;
    }

    private void resetPlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            MediaPlayer old = mediaPlayer;
            mediaPlayer = null;
            old.release();
        }
    }

    private void fail(PlaybackException error) {
        resetPlayer();
        state = STATE_IDLE;
        mainHandler.post(() -> {
            for (Listener listener : listeners) {
                listener.onPlayerError(error);
            }
            for (Listener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, STATE_IDLE);
            }
        });
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        notifyState();
    }

    private void notifyState() {
        final boolean whenReady = playWhenReady;
        final int current = state;
        Runnable task = () -> {
            for (Listener listener : listeners) {
                listener.onPlayerStateChanged(whenReady, current);
            }
        };
        // Listeners run on the main thread here, while ExoPlayer calls them on the looper of the
        // thread that built it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
