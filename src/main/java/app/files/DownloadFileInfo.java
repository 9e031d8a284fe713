/*
 * Plain value holder pairing a file with a completion flag; both fields are publicly writable.
 */
package app.files;

import java.io.File;

public class DownloadFileInfo {
    public File file;
    public boolean isComplete;

    public DownloadFileInfo(File file, boolean isComplete) {
        this.file = file;
        this.isComplete = isComplete;
    }
}
