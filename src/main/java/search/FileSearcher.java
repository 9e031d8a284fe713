/*
 * Singleton that finds files and directories for a keyword and owns a fixed thread pool.
 * searchFiles walks synchronously through FileUtils.searchDirectories. searchDirectories passes
 * top-level entries to searchFileList, which matches file names inline, runs directory searches on
 * the pool and blocks on a latch. Results use synchronized lists because pool threads add to them
 * concurrently.
 */
package search;

import app.file.FileUtils;

import java.util.Arrays;

import app.filetype.FileTypes;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.AppInfoUtils;
import filescan.FileScanner;
import com.peldevio.common.utils.CollectionUtils;

public class FileSearcher {

    public static volatile FileSearcher instance;
    /**
     * The pool size is CPU_COUNT - 1 with a floor of 2: 8 cores give 7 threads, and 2 cores give
     * 2.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(Math.max(AppInfoUtils.CPU_COUNT - 1, 2));

    /**
     * Double-checked locking; the volatile field publishes the constructed instance to other
     * threads.
     */
    public static FileSearcher getInstance() {
        if (instance == null) {
            synchronized (FileSearcher.class) {
                if (instance == null) {
                    instance = new FileSearcher();
                }
            }
        }
        return instance;
    }

    public List searchFiles(final String keyword, final int scope) {
        final List result = Collections.synchronizedList(new ArrayList());
        // Any scope other than 0 searches from the external root. Scope 0 searches each scan
        // directory and first tests that directory's own name, case-insensitively.
        if (scope != 0) {
            final File rootFile = FileTypes.externalRoot;
            FileUtils.searchDirectories(rootFile, keyword, result);
        } else {
            final List<File> paths = FileScanner.getInstance().getScanDirs();
            final String lowercaseKeyword = keyword.toLowerCase();
            for (File path : paths) {
                if (path.getName().toLowerCase().contains(lowercaseKeyword)) {
                    result.add(path);
                }
                FileUtils.searchDirectories(path, keyword, result);
            }
        }
        return result;
    }

    public List searchDirectories(String keyword, int scope) throws InterruptedException {
        // Scope 0 runs one blocking batch per scan directory in turn and skips directories that
        // are unlistable or empty. Unlike searchFiles, it does not match a scan directory's own
        // name.
        if (scope == 0) {
            final List result = Collections.synchronizedList(new ArrayList());
            List<File> paths = FileScanner.getInstance().getScanDirs();
            for (File path : paths) {
                File[] files = path.listFiles();
                if (files == null || files.length == 0) continue;
                List subList = searchFileList(keyword, Arrays.asList(files));
                result.addAll(subList);
            }
            return result;
        }
        File root = FileTypes.externalRoot;
        File[] files = root.listFiles();
        if (files == null) {
            return new ArrayList();
        }
        return searchFileList(keyword, Arrays.asList(files));
    }

    public List searchFileList(String keyword, List array) throws InterruptedException {
        final List result = Collections.synchronizedList(new ArrayList());
        if (CollectionUtils.isEmpty(array)) {
            return result;
        }
        String lowercaseKeyword = keyword.toLowerCase();
        // Directories are searched on the pool; wait until every entry has been handled
        CountDownLatch latch = new CountDownLatch(array.size());
        // Entries must be File objects. Example: two files and one directory set the latch to 3;
        // the files count it down to 1 inline, and the pool task's finally block brings it to 0,
        // which releases await.
        for (File item : (List<File>) array) {
            String name = item.getName().toLowerCase();
            if (item.isFile()) {
                if (name.contains(lowercaseKeyword)) {
                    result.add(item);
                }
                latch.countDown();
                continue;
            }
            if (name.contains(lowercaseKeyword)) {
                result.add(item);
            }
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        FileUtils.searchFiles(item, keyword, result);
                    } finally {
                        latch.countDown();
                    }
                }
            });
        }
        latch.await();
        return result;
    }
}
