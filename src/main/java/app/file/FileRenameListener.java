package app.file;

import java.io.File;

/** Told with the new file once a rename has been done. */
public interface FileRenameListener {

    void onRenamed(File to);
}
