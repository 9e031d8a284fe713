package album;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.filetype.FileTypes;
import scan2.DirectoryWalker;

/**
 * Gathers the album folders under the scan roots handed to add: every folder that directly holds
 * an image (scan type 9). Hidden folders are skipped by the walk. build returns each folder once,
 * in the order first met.
 */
public class FileCollector {
    private final List<File> folders = new ArrayList<>();

    public void add(File root) {
        if (root == null || !root.exists()) {
            return;
        }
        if (root.isFile()) {
            if (FileTypes.isImage(root)) {
                addFolder(root.getParentFile());
            }
            return;
        }
        DirectoryWalker walker = new DirectoryWalker(9);
        walker.walk(root);
        for (File image : walker.getResults()) {
            addFolder(image.getParentFile());
        }
    }

    private void addFolder(File folder) {
        if (folder != null && !folders.contains(folder)) {
            folders.add(folder);
        }
    }

    public List<File> build() {
        return new ArrayList<>(folders);
    }
}
