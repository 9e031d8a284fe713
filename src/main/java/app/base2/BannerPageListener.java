package app.base2;

/**
 * A host page whose banner follows the page's own resume, pause and destroy (onPageResume,
 * onPagePause, onPageDestroy); its ListenerFragments keep it as their FragmentListener.
 */
public interface BannerPageListener extends FragmentListener {
}
