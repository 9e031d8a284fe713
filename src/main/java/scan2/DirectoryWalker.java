/*
 * Walks a directory tree depth-first on one thread, collecting files that FileScanner.matchesType
 * accepts for the scan kind, and skipping hidden folders and folders excluded for that kind.
 */
package scan2;

import app.filetype.FileTypes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DirectoryWalker {
    public final int kind;
    /**
     * Accumulates across walk calls, and getResults hands out this same list.
     */
    public final List<File> results = new ArrayList<>();

    public DirectoryWalker(int fscanfType) {
        this.kind = fscanfType;
    }

    public void walk(File root) {
        if (root == null) return;

        File[] files = root.listFiles();
        // listFiles gives null for a non-directory or on an I/O error, so such a root adds
        // nothing.
        if (files == null) return;

        for (File file : files) {
            if (file.isDirectory()) {
                if (!FileTypes.isHidden(file) && !FileTypes.isExcludedRoot(kind, file)) {
                    walk(file);
                }
            } else {
                if (FileScanner.getInstance().matchesType(kind, file)) {
                    results.add(file);
                }
            }
        }
    }

    public List<File> getResults() {
        return results;
    }
}
