// Stand-in for ExoPlayer (com.google.android.exoplayer2:exoplayer-core): a Player built for a Context; playback is
// done by android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

public interface ExoPlayer extends Player {

    final class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new ExoPlayerImpl(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }
}
