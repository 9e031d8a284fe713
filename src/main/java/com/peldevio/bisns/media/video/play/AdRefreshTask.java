/*
 * Runnable that shows an interstitial ad over the listener's activity with a PlayCallback;
 * PlayerListener posts it 300 ms after each player touch.
 */
package com.peldevio.bisns.media.video.play;

import app.adsdk.AdManager;

import player.PlayCallback;

public class AdRefreshTask implements Runnable {

    final PlayerListener playerListener;

    public AdRefreshTask(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    @Override
    public void run() {
        AdManager.getInstance().showInterstitialAd(playerListener.activity, 15L, new PlayCallback());
    }

    /**
     * Only requests an interstitial load; nothing here shows it.
     */
    public static void resumeAds() {
        AdManager.getInstance().loadInterstitialAd();
    }

}
