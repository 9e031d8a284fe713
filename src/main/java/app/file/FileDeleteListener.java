package app.file;

/** Told when the files the user confirmed have been moved to the recycle bin. */
public interface FileDeleteListener {

    void onDeleted();
}
