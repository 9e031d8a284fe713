/*
 * Runnable used when the executor is not a ForkJoinPool. It counts one root's tree into the
 * FileScanner singleton and counts down the latch once when it finishes, even if the directory
 * cannot be listed.
 */
package filescan;

import app.filetype.FileTypes;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class ScanRunnable implements Runnable {
    public final File target;
    public CountDownLatch latch;

    public ScanRunnable(File target, CountDownLatch latch) {
        this.target = target;
        this.latch = latch;
    }

    @Override
    public void run() {
        File[] files = target.listFiles();
        if (files == null) {
            // 如果无法列出文件，则使用 CountDownLatch 处理
            if (latch != null) {
                latch.countDown();
            }
        } else {
            for (File file : files) {
                if (file.isDirectory()) {
                    if (FileTypes.isHidden(file)) continue;
                    // Subdirectories are walked by scanDirectory on this same thread, so the whole
                    // tree of a root stays on one pool thread.
                    FileScanner.getInstance().scanDirectory(file); // 递归调用 scanDirectory 处理子目录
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
