package app.banner;

/**
 * What a banner overlay reports back to its owner. The overlays in this build report nothing.
 */
public interface BannerListener {
}
