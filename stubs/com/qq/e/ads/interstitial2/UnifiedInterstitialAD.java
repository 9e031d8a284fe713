// Stand-in for Tencent GDT ads SDK (com.qq.e / GDTSDK): an interstitial whose load reports no fill, so it is never valid.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private VideoOption videoOption;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    /** Like the SDK, answers later on the main thread: there is never an ad, so onNoAD. */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAD(AdError.noFill());
            }
        });
    }

    /** No ad was ever received. */
    public boolean isValid() {
        return false;
    }

    /** With no received ad the SDK shows nothing. */
    public void show(Activity activity) {
    }
}
