/*
 * Fork/join form of the directory walk, adding each file that matchesType accepts to a shared
 * list. Only the top-level task from scanFiles holds the latch; child tasks use the three-argument
 * constructor, so the latch counts down once per root.
 */
package scan2;

import app.filetype.FileTypes;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RecursiveAction;

public class ScanTask extends RecursiveAction {
    public File root;
    public int kind;
    /**
     * Shared by all tasks of one scan, so it must accept concurrent adds; scanFiles passes a
     * synchronized list.
     */
    public List<File> results;
    public CountDownLatch latch;

    public ScanTask(File root, int kind, List<File> results) {
        this.root = root;
        this.kind = kind;
        this.results = results;
    }

    public ScanTask(File root, int kind, List<File> results, CountDownLatch latch) {
        this.root = root;
        this.kind = kind;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public void compute() {
        File[] files = root.listFiles();
        if (files == null) {
            if (latch != null) latch.countDown();
            return;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                if (!FileTypes.isHidden(file) && !FileTypes.isExcludedRoot(kind, file)) {
                    // Forking and then joining at once finishes each subfolder before the next is
                    // visited, so one root is walked in sequence and parallelism comes from
                    // separate roots.
                    new ScanTask(file, kind, results).fork().join();
                }
            } else {
                if (FileScanner.getInstance().matchesType(kind, file)) {
                    results.add(file);
                }
            }
        }

        if (latch != null) latch.countDown();
    }
}
