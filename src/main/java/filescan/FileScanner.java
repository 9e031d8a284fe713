/*
 * Counts files by type across external storage and, separately, collects clean-up candidates.
 * scanAsync resets the shared counters and picks roots with getDirsToScan. It hands each existing,
 * non-hidden directory root to RecursiveScanTask on a ForkJoinPool, or to ScanRunnable otherwise.
 * Both walk the tree and call countFile on the singleton, which bumps the AtomicInteger counters.
 * A CountDownLatch sized to the root count is counted down once per root, so the result is emitted
 * only after every root is done; callers then read the getters, and decrementCount undoes one
 * countFile. scanFiles is a separate static walk that fills a ScanRequest and reports each hit to
 * a ScanListener.
 */
package filescan;

import android.os.Build;
import android.os.Environment;

import analysisdata.AnalysisTitles;
import app.filetype.FileTypes;

import com.peldevio.common.utils.LogUtils;

import io.reactivex.rxjava3.core.Observable;

import scanlistener.ScanListener;
import scheduler.Schedulers;

import store.HiddenStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.atomic.AtomicInteger;

public class FileScanner {
    /**
     * Standard public directories resolved once, when the class loads; the root lists and path
     * helpers below build on them. cameraDir is only a path under DCIM and may not exist.
     */
    public static final File documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
    public static final File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    public static final File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    public static final File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    public static final File musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
    public static final File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    public static final File cameraDir = new File(dcimDir, "Camera");

    /**
     * The counters are AtomicInteger because threads from several root tasks call countFile at the
     * same time. allCount sums only the five document groups (pdf, table, ppt, word, txt);
     * archive, image, video, audio and apk codes are counted on their own and never added to it.
     */
    public final AtomicInteger allCount = new AtomicInteger(0);
    public final AtomicInteger pdfCount = new AtomicInteger(0);
    public final AtomicInteger tableCount = new AtomicInteger(0);
    public final AtomicInteger pptCount = new AtomicInteger(0);
    public final AtomicInteger wordCount = new AtomicInteger(0);
    public final AtomicInteger txtCount = new AtomicInteger(0);
    public final AtomicInteger zipCount = new AtomicInteger(0);
    public final AtomicInteger imageCount = new AtomicInteger(0);
    public final AtomicInteger videoCount = new AtomicInteger(0);
    public final AtomicInteger audioCount = new AtomicInteger(0);
    public final AtomicInteger apkCount = new AtomicInteger(0);

    /**
     * Built lazily by getInstance; volatile so that the double-checked lock there hands other
     * threads a fully constructed scanner.
     */
    public volatile static FileScanner instance;

    // 异步扫描方法
    public Observable scanAsync(int scanType) {
        // The body runs on subscription, on a thread of the highPriority scheduler, and blocks
        // that thread in latch.await until every root is finished.
        return Observable.create(emitter -> {
            FileScanner scanner = this;
            // Counters restart from zero on each scan, and HiddenStore is reloaded before the loop
            // asks isHidden about each root.
            scanner.resetCounts();
            HiddenStore.getInstance().reload();

            CountDownLatch latch;
            List<File> dirs = scanner.getDirsToScan(scanType);
            // One count per root. Each branch below counts down exactly once for its root, either
            // right here or inside the submitted task. With an empty root list the count is zero,
            // await returns at once, and true is emitted with every counter at zero.
            latch = new CountDownLatch(dirs.size());

            for (File dir : dirs) {
                if (HiddenStore.getInstance().isHidden(dir)) {
                    latch.countDown();
                    continue;
                }
                if (!dir.exists()) {
                    latch.countDown();
                } else if (dir.isFile()) {
                    // A root that is a plain file is counted directly, without a task; this
                    // happens for file entries of the external root when scanType is not 0.
                    FileScanner.getInstance().countFile(dir);
                    latch.countDown();
                } else {
                    if (FileTypes.isHidden(dir)) {
                        latch.countDown();
                    } else {
                        // Executors.newWorkStealingPool returns a ForkJoinPool, so from API 24 on
                        // roots run as RecursiveScanTask; the cached pool used on older releases
                        // takes ScanRunnable instead.
                        if (scanner.executor instanceof ForkJoinPool) {
                            RecursiveScanTask task = new RecursiveScanTask(dir, latch);
                            ((ForkJoinPool) scanner.executor).submit(task);
                        } else {
                            ScanRunnable task = new ScanRunnable(dir, latch);
                            scanner.executor.submit(task);
                        }
                    }
                }
            }

            try {
                // A failure while waiting, such as an interrupt, emits false; a normal finish
                // emits true.
                latch.await();
                emitter.onNext(true);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onNext(false);
            }
        }).subscribeOn(Schedulers.highPriority());
    }

    /**
     * Set once in the constructor and shared by all roots of every scan run through this instance.
     */
    public final ExecutorService executor; // 用于扫描的线程池

    public FileScanner() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            this.executor = Executors.newWorkStealingPool();
        else
            this.executor = Executors.newCachedThreadPool();

    }

    /**
     * Returns a new modifiable list on each call, so a caller can change its copy without
     * affecting other callers.
     */
    public final List getFullDirs() {
        return new ArrayList(
                Arrays.asList(moviesDir, musicDir, documentsDir, picturesDir, dcimDir, downloadsDir)
        );
    }

    /**
     * Same as getFullDirs, but with four roots: music and movies are left out.
     */
    public final List getQuickDirs() {
        return new ArrayList(
                Arrays.asList(downloadsDir, dcimDir, documentsDir, picturesDir)
        );
    }

    /**
     * The ten roots used for scanType 0: the six public directories above plus podcasts,
     * ringtones, alarms and notifications. getScanDirs returns this list object itself, so any
     * change a caller makes carries into later scans.
     */
    public final List scanDirs = new ArrayList() {{
        add(picturesDir);
        add(downloadsDir);
        add(dcimDir);
        add(documentsDir);
        add(musicDir);
        add(moviesDir);
        add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS));
        add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES));
        add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS));
        add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS));
    }};

    /**
     * Four roots resolved again from Environment with the same type constants as dcimDir,
     * picturesDir, downloadsDir and documentsDir.
     */
    public final List imageDirs = new ArrayList() {{
        add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
        add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS));
    }};

    /**
     * Double-checked locking. The unlocked check skips the lock once the scanner exists. The
     * second check, inside the lock, stops two threads that both saw null from creating two
     * scanners.
     */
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
     * Depth-first walk on the calling thread that counts every file and recurses into each
     * non-hidden subdirectory. A null dir, or one whose listFiles returns null because it is
     * unreadable or not a directory, ends that branch quietly. Hidden files are still counted,
     * because FileTypes.isHidden is checked only for directories.
     */
    public void scanDirectory(File dir) {
        if (dir == null) return;
        File[] files = dir.listFiles();
        if (files == null) return;

        for (File file : files) {
            if (file.isDirectory()) {
                if (FileTypes.isHidden(file)) continue;
                scanDirectory(file); // 递归扫描子目录
            } else {
                countFile(file);
            }
        }
    }



    // type codes come from FileTypes.getFileTypeByName
    public void countFile(File file) {
        // The code comes from the name alone; file contents are never read. Example: a name that
        // gives code 16 adds one to tableCount and allCount, one that gives 13 adds one to
        // zipCount only, and an unlisted code such as 1 changes nothing.
        String fileName = file.getName();
        int type = FileTypes.getFileTypeByName(fileName);
        switch (type) {
            case 7:
                pdfCount.incrementAndGet();
                allCount.incrementAndGet();
                break;
            case 5:
            case 16:
                tableCount.incrementAndGet();
                allCount.incrementAndGet();
                break;
            case 8:
                pptCount.incrementAndGet();
                allCount.incrementAndGet();
                break;
            case 11:
                wordCount.incrementAndGet();
                allCount.incrementAndGet();
                break;
            case 9:
            case 14:
            case 17:
            case 18:
            case 19:
            case 20:
                txtCount.incrementAndGet();
                allCount.incrementAndGet();
                break;
            case 13:
                zipCount.incrementAndGet();
                break;
            case 6:
                imageCount.incrementAndGet();
                break;
            case 10:
                videoCount.incrementAndGet();
                break;
            case 2:
                audioCount.incrementAndGet();
                break;
            case 15:
                apkCount.incrementAndGet();
                break;
        }
    }

    /**
     * Each getter is a single atomic read; while a scan is still running, a later call can return
     * a larger value.
     */
    public int getAllCount() {
        return allCount.get();
    }

    public int getPdfCount() {
        return pdfCount.get();
    }

    public int getTableCount() {
        return tableCount.get();
    }

    public int getPptCount() {
        return pptCount.get();
    }

    public int getWordCount() {
        return wordCount.get();
    }

    public int getTxtCount() {
        return txtCount.get();
    }

    public int getZipCount() {
        return zipCount.get();
    }

    public int getImageCount() {
        return imageCount.get();
    }

    public int getVideoCount() {
        return videoCount.get();
    }

    public int getAudioCount() {
        return audioCount.get();
    }

    public int getApkCount() {
        return apkCount.get();
    }

    public String getPicturesPath() {
        return picturesDir.getAbsolutePath();
    }

    /**
     * Both helpers build a path string for a fixed subfolder of downloadsDir; nothing checks that
     * the folder exists.
     */
    public String getQqPath() {
        return downloadsDir.getAbsolutePath() + File.separator + "QQ";
    }
    public String getWeixinPath() {
        return downloadsDir.getAbsolutePath() + File.separator + "WeiXin";
    }

    /**
     * Each get is a separate read, so values logged during a running scan may come from slightly
     * different moments.
     */
    public void logCounts() {
        // 打印每种文件类型的数量
        LogUtils.logVerbose("FileStatics@FileCountHelper", "allNum=" + allCount.get() +
                " pdfNum=" + pdfCount.get() +
                " tableNum=" + tableCount.get() +
                " pptNum=" + pptCount.get() +
                " wordNum=" + wordCount.get() +
                " txtNum=" + txtCount.get() +
                " zipNum=" + zipCount.get() +
                " imgNum=" + imageCount.get() +
                " videoNum=" + videoCount.get() +
                " audioNum=" + audioCount.get() +
                " apkNum=" + apkCount.get());
    }


    /**
     * Zeroes each counter one after another; scanAsync calls it before it submits any task.
     */
    public void resetCounts(){
        allCount.set(0);
        pdfCount.set(0);
        tableCount.set(0);
        pptCount.set(0);
        wordCount.set(0);
        txtCount.set(0);
        zipCount.set(0);
        imageCount.set(0);
        videoCount.set(0);
        audioCount.set(0);
        apkCount.set(0);
    }

    /**
     * Mirrors countFile case for case, so passing the code a file was counted with removes exactly
     * that count. Example: code 9 lowers txtCount and allCount by one each.
     */
    public void decrementCount(int fileType) {
        switch (fileType) {
            case 7:
                pdfCount.decrementAndGet();
                allCount.decrementAndGet();
                break;
            case 5:
            case 16:
                tableCount.decrementAndGet();
                allCount.decrementAndGet();
                break;
            case 8:
                pptCount.decrementAndGet();
                allCount.decrementAndGet();
                break;
            case 11:
                wordCount.decrementAndGet();
                allCount.decrementAndGet();
                break;
            case 9:
            case 14:
            case 17:
            case 18:
            case 19:
            case 20:
                txtCount.decrementAndGet();
                allCount.decrementAndGet();
                break;
            case 13:
                zipCount.decrementAndGet();
                break;
            case 6:
                imageCount.decrementAndGet();
                break;
            case 10:
                videoCount.decrementAndGet();
                break;
            case 2:
                audioCount.decrementAndGet();
                break;
            case 15:
                apkCount.decrementAndGet();
                break;
        }
    }

    public List getScanDirs() {
        return scanDirs;
    }

    // 0: the public media directories, otherwise every entry of the external root
    public List getDirsToScan(int scanType) {
        // Any non-zero type takes the second branch. The listed array is wrapped by Arrays.asList,
        // a fixed-size view, so callers cannot add or remove entries. A null listing becomes an
        // empty list, which makes scanAsync finish at once.
        if (scanType == 0)
            return FileScanner.getInstance().getScanDirs();
        else {
            File[] files = FileTypes.externalRoot.listFiles();
            if (files == null) return new ArrayList();
            return Arrays.asList(files);
        }
    }

    /** The three categories one pass of scanFiles fills: large, long unused and blank files. */
    public static class ScanRequest {
        /**
         * Each field must hold an item with a non-null files list before scanFiles runs, because
         * addFound reads and appends to it; files already in that list count against max.
         */
        public AnalysisTitles firstCategoryItem;
        public AnalysisTitles secondCategoryItem;
        public AnalysisTitles blankItem;
    }

    /**
     * Walks the roots once and sorts each file by the clean-up rules: over 10 MiB into the first
     * category (type 1), unmodified for over 90 days into the second (type 2), empty into the blank
     * one (type 3); a file may land in several. A category takes at most max files. The walk ends
     * once the listener says it is stopped.
     */
    public static void scanFiles(List<File> roots, ScanRequest request, int max, ScanListener listener) {
        // The recursion follows the tree. The stop check runs before every entry at every depth,
        // so after a stop each level returns at its next check.
        for (File file : roots) {
            if (listener.isStopped()) return;
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) scanFiles(Arrays.asList(children), request, max, listener);
            } else {
                // 10 * 1024 * 1024 is 10485760 bytes, and a file must be strictly larger. The
                // three tests are independent: an old 20 MiB file goes into both the first and
                // second categories, and an old empty file into the second and blank ones.
                if (file.length() > 10 * 1024 * 1024) addFound(request.firstCategoryItem, 1, file, max, listener);
                // The L makes the product long. 90 days is 7776000000 ms, which is past the int
                // range and would overflow in int arithmetic.
                if (System.currentTimeMillis() - file.lastModified() > 90L * 24 * 60 * 60 * 1000) addFound(request.secondCategoryItem, 2, file, max, listener);
                if (file.length() == 0) addFound(request.blankItem, 3, file, max, listener);
            }
        }
    }

    /**
     * A full category takes no more files and its listener is not told, while the other categories
     * keep filling. Example with max 50: the 51st large file is dropped silently; max 0 lets
     * nothing in.
     */
    private static void addFound(AnalysisTitles item, int type, File file, int max, ScanListener listener) {
        if (item.files.size() >= max) return;
        item.files.add(file);
        listener.onFileFound(type, file);
    }
}
