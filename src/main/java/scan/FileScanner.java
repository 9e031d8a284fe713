package scan;

import com.peldevio.common.utils.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.file.FileUtils;
import app.filetype.FileTypes;
import store.HiddenStore;
import app.util.AppInfoUtils;

/**
 * Collects files modified within a given age from a list of files and directories.
 *
 * <p>Directories are scanned on a shared thread pool.</p>
 */
public class FileScanner {
    /** Shared pool for directory scans, sized to (CPU count - 1) threads but at least two. */
    public final ExecutorService executor;
    /**
     * Volatile so the double-checked locking in getInstance() never hands out a partly built
     * scanner.
     */
    public static volatile FileScanner instance;

    public FileScanner() {
        // With 8 CPUs this gives 7 threads; with 1 to 3 CPUs it gives 2.
        int nThreads = AppInfoUtils.CPU_COUNT - 1;
        if (nThreads < 2) {
            nThreads = 2;
        }
        executor = Executors.newFixedThreadPool(nThreads);
    }

    public static FileScanner getInstance() {
        if (instance == null) {
            synchronized (FileScanner.class) {
                if (instance == null) {
                    instance = new FileScanner();
                }
            }
        }
        return instance;
    }

    /**
     * Scan the entries of {@code start}: files are checked directly, directories are
     * scanned on the executor, and the files that pass the filters are collected.
     *
     * @param expire milliseconds of age; files older than this are ignored
     * @param start  the files and directories to scan
     * @return the list of all files that survived the filters
     * @throws InterruptedException when the latch is interrupted before the scan
     *                              finishes
     */
    public List<File> scanFiles(long expire, final List<File> start) throws InterruptedException {
        // Pool threads add to this list at the same time, so it must be synchronized.
        final List<File> results = Collections.synchronizedList(new ArrayList<File>());
        if (CollectionUtils.isEmpty(start)) {
            return results;
        }

        /*超出expire的文件无需保留*/
        final long expireF = System.currentTimeMillis() - expire;
        // One count per entry in start; every branch must count down exactly once, or await()
        // never returns.
        final CountDownLatch latch = new CountDownLatch(start.size());
        for (final File file : start) {
            if (HiddenStore.getInstance().isHidden(file)) {
                latch.countDown();
                continue;
            }
            if (file.isFile()) {
                if (getInstance().shouldKeep(expireF, file)) {
                    results.add(file);
                }
                latch.countDown();
            } else {
                /*特殊文件无需扫描*/
                if (FileTypes.isHidden(file)) {
                    latch.countDown();
                    continue;
                }
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        // The scanner gets the age in milliseconds, not the cutoff timestamp
                        // computed above.
                        try {
                            DirectoryScanner runnable = new DirectoryScanner(expire);
                            runnable.scan(file);
                            List<File> localResults = runnable.getResults();
                            results.addAll(localResults);
                        } finally {
                            latch.countDown();
                        }
                    }
                });
            }
        }
        // Blocks the calling thread until every entry has been counted down.
        latch.await();
        return results;
    }

    /**
     * Walks the folders of the given scope (0 the public folders, 1 every entry of the storage
     * root; see filescan.FileScanner#getDirsToScan) and splits every visible file by kind. The
     * walk always starts afresh, whether or not the caller asks for a refresh.
     */
    public FileTypeMapBase scan(int scope, boolean refresh) throws InterruptedException {
        List<File> roots = filescan.FileScanner.getInstance().getDirsToScan(scope);
        final FileTypeMapBase map = new FileTypeMapBase();
        if (CollectionUtils.isEmpty(roots)) {
            return map;
        }
        final CountDownLatch latch = new CountDownLatch(roots.size());
        for (final File root : roots) {
            if (HiddenStore.getInstance().isHidden(root) || FileTypes.isHidden(root) || !root.exists()) {
                latch.countDown();
                continue;
            }
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    FileTypeMapBase part = new FileTypeMapBase();
                    try {
                        sortInto(part, root);
                    } finally {
                        synchronized (map) {
                            map.allDocs.addAll(part.allDocs);
                            map.images.addAll(part.images);
                            map.videos.addAll(part.videos);
                            map.audio.addAll(part.audio);
                            map.others.addAll(part.others);
                        }
                        latch.countDown();
                    }
                }
            });
        }
        latch.await();
        return map;
    }

    /**
     * Files go to the first list whose kind they match; trashed images and videos are left out.
     */
    public void sortInto(FileTypeMapBase map, File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) {
                return;
            }
            for (File child : children) {
                if (FileTypes.isHidden(child)) {
                    continue;
                }
                if (child.isDirectory() && HiddenStore.getInstance().isHidden(child)) {
                    continue;
                }
                sortInto(map, child);
            }
            return;
        }
        if (scan2.FileScanner.getInstance().matchesType(0, file)) {
            map.allDocs.add(file);
        } else if (FileTypes.isImage(file)) {
            if (!FileUtils.isTrashFile(file)) map.images.add(file);
        } else if (FileTypes.isVideo(file)) {
            if (!FileUtils.isTrashFile(file)) map.videos.add(file);
        } else if (FileTypes.isAudioFile(file)) {
            map.audio.add(file);
        } else {
            map.others.add(file);
        }
    }

    /**
     * Here expire is an absolute cutoff, not an age: now minus 86,400,000 ms keeps files modified
     * in the last 24 hours.
     */
    public boolean shouldKeep(long expire, File file) {
        //过期文件无需保留
        if (file.lastModified() < expire) {
            return false;
        }
        //非支持类型文件无需保留
        if (!FileTypes.isKnownType(file)) {
            return false;
        }
        //图片、视频时并且是已删除文件，不保留
        if (FileTypes.isImage(file) || FileTypes.isVideo(file)) {
            // The trash check applies only to images and videos; other known types are kept even
            // when trashed.
            if (FileUtils.isTrashFile(file)) {
                return false;
            }
        }
        return true;
    }

}
