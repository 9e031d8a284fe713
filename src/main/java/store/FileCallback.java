package store;

/** Told by a store when the file it was asked to change is missing (null). */
public interface FileCallback {

    void onInvalidFile();
}
