/*
 * Plain value holder pairing a file with a selection flag; both fields are publicly writable.
 */
package app.files;

import java.io.File;

public class ExportFileInfo {
    public File file;
    public boolean isSelected;

    public ExportFileInfo(File file, boolean isSelected) {
        this.file = file;
        this.isSelected = isSelected;
    }
}
