package player;

import com.peldevio.bisns.media.video.play.AdRefreshTask;

import adsdk.AdCallback;
import app.adsdk.AdCallbacks;

public final class PlayCallback implements AdCallback {
    @Override
    public final void onComplete() {
        AdRefreshTask.resumeAds();
    }

    @Override
    public void onPlayStart() {
        // Removes itself through AdCallbacks once playback starts; onComplete resumes ads.
        AdCallbacks.clearCallback(this);
    }
}
