package callback;

import java.io.File;

/**
 * A reader that is told when the file it shows is removed, or loaded again under another file.
 */
public interface FileOperationCallback {
    void onFileRemoved(File file);

    void onFileLoaded(File file, File saved);
}
