/*
 * Process-wide singleton that collects files under scan roots, groups them by formatted
 * last-modified date and sorts each group. scanByType gets roots from the directory scanner.
 * groupFilesByDate walks each root directory on a thread pool and blocks on a latch until every
 * root is handled. sortGroups then sorts each date list on VideoSortExecutor and blocks again.
 * Callers store the result with setVideoMap, toggle the scanning flag, and call finishScan to
 * clear it and notify the callback.
 */
package app.video.scan;

import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.LogUtils;

import app.filetype.FileTypes;
import app.util.AppInfoUtils;
import app.util.DateFormats;
import scan2.DirectoryWalker;
import filescan.FileScanner;
import store.HiddenStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoFileScanner {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile VideoFileScanner instance = null;
    public ScanCallback callback;
    public volatile boolean scanning;
    public Map videoMap;
    /**
     * CPU_COUNT - 1 threads but at least 2: 8 cores give 7, and 2 cores give 2.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(Math.max(AppInfoUtils.CPU_COUNT - 1, 2));

    public static VideoFileScanner getInstance() {
        if (instance == null) {
            synchronized (VideoFileScanner.class) {
                if (instance == null) {
                    instance = new VideoFileScanner();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until setVideoMap has been called; otherwise it concatenates every group in the
     * map's iteration order.
     */
    public List getAllVideos() {
        if (this.videoMap == null) {
            return null;
        }
        Collection<List> listList = this.videoMap.values();
        List<File> list = new ArrayList<>();
        for (List li : listList) {
            list.addAll(li);
        }
        return list;
    }

    public Map getVideoMap() {
        return this.videoMap;
    }

    public Map groupFilesByDate(List files) throws InterruptedException {
        // Keys sort in descending string order. The synchronized wrapper is also the object
        // addFileByDate locks on.
        final Map<String, List<File>> result = Collections.synchronizedMap(new TreeMap(Collections.reverseOrder()));
        if (CollectionUtils.isEmpty(files)) {
            return result;
        }
        // One count per root, and every branch below counts down exactly once; walker tasks do it
        // in finally, so await returns even if a walk throws.
        final CountDownLatch latch = new CountDownLatch(files.size());
        for (final File dir : (List<File>) files) {
            if (HiddenStore.getInstance().isHidden(dir)) {
                latch.countDown();
            } else if (dir.isFile()) {
                // Plain files are checked and grouped directly on the calling thread; only
                // directories go to the pool.
                if (scan2.FileScanner.getInstance().matchesType(10, dir)) {
                    addFileByDate(dir, result);
                }
                latch.countDown();
            } else if (FileTypes.isHidden(dir)) {
                latch.countDown();
            } else {
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DirectoryWalker walker = new DirectoryWalker(10);
                            walker.walk(dir);
                            for (File file : (List<File>) walker.getResults()) {
                                addFileByDate(file, result);
                            }
                        } finally {
                            latch.countDown();
                        }
                    }
                });
            }
        }
        // Blocks the calling thread until all roots are processed, throwing InterruptedException
        // if interrupted.
        latch.await();
        return result;
    }

    public boolean isScanning() {
        return this.scanning;
    }

    public Map scanByType(int type) throws InterruptedException {
        // Grouping must finish before sorting, because sortGroups reads the completed map.
        Map fileMap = groupFilesByDate(FileScanner.getInstance().getDirsToScan(type));
        sortGroups(fileMap);
        return fileMap;
    }

    public void finishScan(boolean forced) {
        this.scanning = false;
        if (this.callback != null) {
            this.callback.onFinished(forced);
        }
    }

    /**
     * Files whose dates format to the same string share one list; the first file for a date
     * creates that list.
     */
    public void addFileByDate(File file, Map groups) {
        if (file == null) {
            return;
        }
        String date = DateFormats.formatDate(file.lastModified());
        // 多个线程同时按日期分组，查找和放入需要一起加锁
        synchronized (groups) {
            List list = (List) groups.get(date);
            if (list == null) {
                list = Collections.synchronizedList(new ArrayList());
                list.add(file);
                groups.put(date, list);
                return;
            }
            list.add(file);
        }
    }

    public void setScanning(boolean scan) {
        this.scanning = scan;
    }

    public void setVideoMap(Map videoMap) {
        this.videoMap = videoMap;
    }

    public void setCallback(ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * Null returns immediately, and an empty map gives a zero-count latch that does not block.
     * Otherwise the latch counts one per date group and waits until every group's sort task has
     * counted down.
     */
    public final void sortGroups(Map groups) throws InterruptedException {
        if (groups == null) {
            return;
        }
        LogUtils.logVerbose("VideoFilesGetHelper", "sort start >> " + System.currentTimeMillis());
        Set<Map.Entry> entries = groups.entrySet();
        CountDownLatch latch = new CountDownLatch(groups.size());
        for (Map.Entry entry : entries) {
            List<File> files = (List) entry.getValue();
            VideoSortExecutor.getInstance().sortAsync(files, latch);
        }
        latch.await();
        LogUtils.logVerbose("VideoFilesGetHelper", "sort end >> " + System.currentTimeMillis());
    }
}
