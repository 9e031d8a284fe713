/*
 * Holds one album folder with its file count, cover file, groups and images. Type 1 marks the
 * combined all-folder entry, whose name comes from R.string.all_folder.
 */
package app.album;

import app.R;

import com.peldevio.common.utils.AppContext;

import java.io.File;
import java.util.List;

public class MediaFolder {
    public File file;
    public int count;
    public File cover;
    public int type;
    public List groups;
    public List images;

    public MediaFolder(File file) {
        this.file = file;
    }

    public MediaFolder() {}

    public String getName() {
        if (isAllFolder()) return AppContext.getContext().getString(R.string.all_folder);
        // An entry that is not the all-folder and has no file gets an empty name.
        if (file == null) return "";
        return file.getName();
    }

    public boolean isAllFolder() {
        return type == 1;
    }
}
