/*
 * Singleton thread pool for sorting file lists off the calling thread. sortAsync queues one task
 * per list that passes it to FileTypes.sortFiles and counts down the given latch in finally, so a
 * caller awaiting a latch sized to the number of lists wakes even if a sort throws.
 */
package app.video.scan;

import app.filetype.FileTypes;
import app.util.AppInfoUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoSortExecutor {
    public static volatile VideoSortExecutor instance;
    public final ExecutorService executor = Executors.newFixedThreadPool(Math.max(AppInfoUtils.CPU_COUNT - 1, 2));

    /**
     * Double-checked locking on the volatile instance creates one pool per process.
     */
    public static VideoSortExecutor getInstance() {
        if (instance == null) {
            synchronized (VideoSortExecutor.class) {
                if (instance == null) {
                    instance = new VideoSortExecutor();
                }
            }
        }
        return instance;
    }

    public void sortAsync(final List files, final CountDownLatch latch) {
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    FileTypes.sortFiles(files);
                } finally {
                    latch.countDown();
                }
            }
        });
    }
}
