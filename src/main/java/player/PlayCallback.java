package player;

import com.peldevio.bisns.media.video.play.AdRefreshTask;

import app.adsdk.AdCallback;
import app.adsdk.AdCallbacks;

public final class PlayCallback implements AdCallback {
    @Override
    public final void onClosed() {
        AdRefreshTask.resumeAds();
    }

    @Override
    public void onExposed() {
        // Removes itself through AdCallbacks once the ad shows; onClosed resumes ads.
        AdCallbacks.clearCallback(this);
    }
}
