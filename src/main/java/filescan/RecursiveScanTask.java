/*
 * Fork/join task that counts every file under one directory into the FileScanner singleton, then
 * counts down the root's latch.
 */
package filescan;

import app.filetype.FileTypes;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RecursiveAction;

public class RecursiveScanTask extends RecursiveAction {
    public final File target;
    public CountDownLatch latch;

    /**
     * Used for subdirectories. These tasks carry no latch, so only the root task counts down, once
     * per root.
     */
    public RecursiveScanTask(File target) {
        this.target = target;
    }

    public RecursiveScanTask(File target, CountDownLatch latch) {
        this.target = target;
        this.latch = latch;
    }

    @Override
    public void compute() {
        File[] files = target.listFiles();
        // An unreadable directory still counts down, so the await in scanAsync is not left
        // waiting.
        if (files == null) {
            // 如果无法列出文件，则使用 CountDownLatch 处理
            if (latch != null) {
                latch.countDown();
            }
        } else {
            for (File file : files) {
                if (file.isDirectory()) {
                    if (FileTypes.isHidden(file)) continue;
                    RecursiveScanTask task = new RecursiveScanTask(file);
                    // fork().join() waits for each child before moving to the next entry, so one
                    // root's tree is walked one subdirectory at a time; parallel work comes only
                    // from separate roots.
                    task.fork().join(); // 递归处理子目录
                } else {
                    FileScanner.getInstance().countFile(file);
                }
            }

            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
