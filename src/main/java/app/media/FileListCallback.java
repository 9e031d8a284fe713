package app.media;

/** Tells a list screen that its adapter entered selection mode, or that the selection changed. */
public interface FileListCallback {

    /** A long press (or the first check) turned selection mode on. */
    void onSelectionStarted();

    /** An item was checked or unchecked. */
    void onSelectionChanged();
}
