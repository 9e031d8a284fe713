/*
 * An overlay built on `BannerBase` that passes its constructor arguments to the base class and
 * leaves its start, stop and clear hooks as no-ops.
 */
package app.overlay;

import android.content.Context;
import android.view.ViewGroup;

import app.banner.BannerBase;
import app.banner.BannerConfig;
import app.banner.BannerListener;

public class DefaultOverlayView extends BannerBase {
    public DefaultOverlayView(Context context, ViewGroup containerView, BannerConfig config, BannerListener listener) {
        super(context, containerView, config, listener);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onClear() {

    }
}
