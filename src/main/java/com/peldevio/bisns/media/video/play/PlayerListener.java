/*
 * Routes VideoPlayView events to VideoPlayActivity: touches schedule an AdRefreshTask, the
 * fullscreen button toggles orientation, control visibility is mirrored onto the activity's own
 * controls, and ad requests show an interstitial at once.
 */
package com.peldevio.bisns.media.video.play;

import android.view.View;

import com.peldevio.view.video.VideoPlayView;

import app.adsdk.AdManager;

public class PlayerListener implements VideoPlayView.Listener {

    final VideoPlayActivity activity;

    public PlayerListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerTouched() {
        // The 300 ms delay runs through the layout's handler on the main thread, and a new task is
        // posted on every touch.
        activity.binding.constraintLayout.postDelayed(new AdRefreshTask(this), 300L);
    }

    @Override
    public void onFullscreenClicked() {
        activity.toggleOrientation();
    }

    @Override
    public void onControlsVisibilityChanged(int visibility) {
        // Any value other than VISIBLE, including INVISIBLE, hides the activity's controls.
        if (visibility == View.VISIBLE) {
            activity.showControls();
        } else {
            activity.hideControls();
        }
    }

    @Override
    public void onPlayerAdRequested() {
        // Same 15L argument as AdRefreshTask, but with no callback and no delay.
        AdManager.getInstance().showInterstitialAd(activity, 15L, null);
    }

}
