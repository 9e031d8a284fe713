package scan;

import app.filetype.FileTypes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import store.HiddenStore;

/**
 * Walks one directory tree on the calling thread and keeps the files that
 * {@link FileScanner#shouldKeep} accepts for files modified within the given age. Dot-folders and
 * folders the user hid are not entered.
 */
public class DirectoryScanner {
    public final long cutoff;
    public final List<File> results = new ArrayList<>();

    /**
     * @param expire age in milliseconds; the cutoff is taken from the current time once, here
     */
    public DirectoryScanner(long expire) {
        this.cutoff = System.currentTimeMillis() - expire;
    }

    public void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (!FileTypes.isHidden(file) && !HiddenStore.getInstance().isHidden(file)) {
                    scan(file);
                }
            } else if (FileScanner.getInstance().shouldKeep(cutoff, file)) {
                results.add(file);
            }
        }
    }

    public List<File> getResults() {
        return results;
    }
}
