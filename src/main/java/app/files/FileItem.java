package app.files;

import java.io.File;

/**
 * Row of the recycle bin: the file in the bin, and its path, which a restore changes to the place
 * the file went back to.
 */
public class FileItem {
    public File file;
    public String path;

    public FileItem(File file) {
        this.file = file;
        this.path = file.getAbsolutePath();
    }

    /** The file's name in the bin. */
    public String getName() {
        return file.getName();
    }
}
