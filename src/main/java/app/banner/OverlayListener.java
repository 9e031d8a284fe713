package app.banner;

/**
 * The listener BannerHelper gives each DefaultOverlayView; it has nothing to react to.
 */
public class OverlayListener implements BannerListener {
}
