package app.files.home;

import java.io.File;

/**
 * Holds a single storage root entry.
 */
public class FileEntry {

    public File file;
    /**
     * true shows and opens as internal storage, false as a named removable volume.
     */
    public boolean isDirectory;

    public FileEntry(File file, boolean isDirectory) {
        this.file = file;
        this.isDirectory = isDirectory;
    }
}
