// Stand-in for ExoPlayer (com.google.android.exoplayer2:exoplayer-common): the player interface and its states.
package com.google.android.exoplayer2;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface Listener {

        /** Called when playWhenReady or the playback state changes. */
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }

    void addListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void clearMediaItems();

    void prepare();

    void play();

    void pause();

    void seekTo(long positionMs);

    /** Milliseconds, or C.TIME_UNSET while unknown. */
    long getDuration();

    long getCurrentPosition();

    long getBufferedPosition();

    int getPlaybackState();

    boolean getPlayWhenReady();

    void setVolume(float volume);

    void release();
}
