package app.base2;

/**
 * Implemented by an activity that hosts ListenerFragments; the fragment keeps its host under this
 * type while attached.
 */
public interface FragmentListener {
}
