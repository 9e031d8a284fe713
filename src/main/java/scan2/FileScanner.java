/*
 * Scans files and folders for a numeric scan kind, filtering each file through matchesType, and
 * returns the matches in one list. A lazily created singleton owns a thread pool. scanFiles
 * handles plain files inline and hands each folder to the pool, as a ScanTask on a ForkJoinPool or
 * as a DirectoryWalker job otherwise. It then blocks on a latch until every input item is done.
 */
package scan2;

import android.os.Build;

import app.file.FileUtils;
import app.filetype.FileTypes;
import app.util.AppInfoUtils;

import com.peldevio.common.utils.CollectionUtils;

import store.HiddenStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;

public class FileScanner {

    /**
     * Volatile so that threads passing the unlocked check in getInstance see a fully constructed
     * scanner.
     */
    public static volatile FileScanner instance;
    public final ExecutorService executor;

    public FileScanner() {
        // From API 24 the work-stealing pool is a ForkJoinPool, which scanFiles checks for; below
        // that a fixed pool of CPU_COUNT minus one threads, at least two, is used, e.g. 8 CPUs
        // give 7 threads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            executor = Executors.newWorkStealingPool();
        } else {
            executor = Executors.newFixedThreadPool(
                    Math.max(AppInfoUtils.CPU_COUNT - 1, 2)
            );
        }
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
     * 扫描文件/目录(可多个)
     */
    public List scanFiles(int fscanfType, List<File> fileItems) throws InterruptedException {
        // Synchronized because pool threads add to it concurrently; the order of matches across
        // folders depends on thread timing.
        final List<File> results = Collections.synchronizedList(new ArrayList<>());
        if (CollectionUtils.isEmpty(fileItems)) return results;
        // One count per input item; every branch below counts down exactly once for its item,
        // inline or in the submitted task, so await returns only after all folders are walked.
        CountDownLatch latch = new CountDownLatch(fileItems.size());

        for (File file : fileItems) {
            // The hidden-store check applies only to the items passed in, not to files found
            // inside folders.
            if (HiddenStore.getInstance().isHidden(file)) {
                latch.countDown();
                continue;
            }

            if (!file.exists()) {
                latch.countDown();
                continue;
            }

            // A plain file is matched directly, so FileTypes.isHidden is checked only for folders.
            if (file.isFile()) {
                if (getInstance().matchesType(fscanfType, file)) {
                    results.add(file);
                }
                latch.countDown();
                continue;
            }

            if (FileTypes.isHidden(file)) {
                latch.countDown();
                continue;
            }

            if (executor instanceof ForkJoinPool) {
                ScanTask task = new ScanTask(file, fscanfType, results, latch);
                ((ForkJoinPool) executor).submit(task);
            } else {
                executor.submit(() -> {
                    try {
                        DirectoryWalker walker = new DirectoryWalker(fscanfType);
                        walker.walk(file);
                        results.addAll(walker.getResults());
                    } finally {
                        latch.countDown();
                    }
                });
            }
        }

        latch.await();
        return results;
    }

    /**
     * Maps a scan kind to the file type codes it accepts; kinds not listed here, such as 7, match
     * nothing.
     */
    public boolean matchesType(int fscanfType, File file) {
        int fileType = FileTypes.getFileType(file);

        switch (fscanfType) {
            // Kind 0 accepts the union of codes that several narrower kinds take one at a time,
            // e.g. code 8 matches both kind 0 and kind 2.
            case 0:
                switch (fileType) {
                    case 5:
                    case 7:
                    case 8:
                    case 9:
                    case 11:
                    case 14:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                        return true;
                }
                return false;

            case 1:
                if (fileType == 7) {
                    return true;
                }
                break;

            case 2:
                if (fileType == 8) {
                    return true;
                }
                break;

            case 3:
                if (fileType == 11) {
                    return true;
                }
                break;

            // E.g. a code 16 file matches kind 4, while a code 7 file breaks out and falls to the
            // final false.
            case 4:
                if (fileType == 5 || fileType == 16) {
                    return true;
                }
                break;

            case 5:
                if (FileTypes.isReadableType(fileType)) {
                    return true;
                }
                break;

            case 6:
                if (fileType == 13) {
                    return true;
                }
                break;

            case 8:
                if (fileType == 15) {
                    return true;
                }
                break;

            case 9:
                // Kinds 9 and 10 also reject files that FileUtils.isTrashFile flags.
                if (fileType == 6 && !FileUtils.isTrashFile(file)) {
                    return true;
                }
                break;

            case 10:
                if (fileType == 10 && !FileUtils.isTrashFile(file)) {
                    return true;
                }
                break;

            case 11:
                if (fileType == 2) {
                    return true;
                }
                break;

            case 12:
                // Kind 12 tests the file itself rather than its type code.
                if (FileTypes.isTextReadable(file)) {
                    return true;
                }
                break;
        }
        return false;
    }
}
