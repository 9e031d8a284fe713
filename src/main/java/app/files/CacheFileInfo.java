/*
 * Plain value holder pairing a file with one hidden flag; both fields are publicly writable.
 */
package app.files;

import java.io.File;

public class CacheFileInfo {
    public File file;
    public boolean isHidden;

    public CacheFileInfo(File file, boolean isHidden) {
        this.file = file;
        this.isHidden = isHidden;
    }
}
