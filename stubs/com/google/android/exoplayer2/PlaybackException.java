// Stand-in for ExoPlayer (com.google.android.exoplayer2:exoplayer-core): why playback failed.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {

    /**
     * ExoPlayer defines many more error codes than these three.
     */
    public static final int ERROR_CODE_UNSPECIFIED = 1000;
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;
    public static final int ERROR_CODE_DECODING_FAILED = 4001;

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
