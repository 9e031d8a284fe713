package app.base2;

/**
 * Implemented by an activity that hosts ListenerFragments; the fragment keeps its host under this
 * type while attached.
 */
public interface FragmentListener {

    /** Whether the host shows a dialog of its own; a host that shows none keeps this answer. */
    default boolean isDialogShowing() {
        return false;
    }
}
