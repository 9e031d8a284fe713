/*
 * Offers a process-wide scanner that splits a type-9 file search over a thread pool, one task per
 * directory that filescan.FileScanner.getDirsToScan returns. Matches are collected into a
 * synchronized list. A CountDownLatch, counted down once per directory, blocks the caller until
 * every task has finished. The instance also holds a scanning flag, a finish listener and a file
 * list that callers set and read.
 */
package app.scanner;

import android.os.Build;

import app.filetype.FileTypes;
import app.util.AppInfoUtils;
import com.peldevio.common.utils.CollectionUtils;
import scan2.DirectoryWalker;
import scan2.ScanTask;
import store.HiddenStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;

public class FileScanner {

    /**
     * volatile makes the double-checked locking in getInstance safe, so no thread can see a partly
     * built instance.
     */
    public static volatile FileScanner instance;
    public final ExecutorService executor;
    public boolean scanning;
    public ScanListener listener;
    public List<File> files;
    /**
     * From API 24 the pool is a work-stealing ForkJoinPool. Below that it is a fixed pool of
     * CPU_COUNT − 1 threads, never fewer than 2: 8 CPUs give 7 threads and 2 CPUs give 2.
     */
    public FileScanner(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.executor = Executors.newWorkStealingPool();
        } else {
            this.executor = Executors.newFixedThreadPool(Math.max(AppInfoUtils.CPU_COUNT - 1, 2));
        }
    }
    public static FileScanner getInstance(){
        if (instance == null){
            synchronized (FileScanner.class){
                if (instance == null){
                    instance = new FileScanner();
                }
            }
        }
        return instance;
    }

    /**
     * Every directory entry must count the latch down exactly once, or the await blocks forever.
     * Entries that are hidden, missing or FileTypes.isHidden count down at once. A plain file is
     * tested directly, and a directory counts down when its walk ends.
     */
    public List<File> scanFiles(final int i) throws InterruptedException{
        List<File> dirsToScan = filescan.FileScanner.getInstance().getDirsToScan(i);
        final List<File> synchronizedList = Collections.synchronizedList(new ArrayList());
        // With no directories, the method returns the new empty list without creating a latch.
        if (CollectionUtils.isEmpty(dirsToScan)){
            return synchronizedList;
        }
        final CountDownLatch countDownLatch = new CountDownLatch(dirsToScan.size());
        for (File file : dirsToScan){
            if (HiddenStore.getInstance().isHidden(file)){
                countDownLatch.countDown();
            }else if (!file.exists()){
                countDownLatch.countDown();
            }else if (file.isFile()){
                if (scan2.FileScanner.getInstance().matchesType(9,file)){
                    synchronizedList.add(file);
                }
                countDownLatch.countDown();
            }else if (FileTypes.isHidden(file)){
                countDownLatch.countDown();
            }else {
                if (this.executor instanceof ForkJoinPool){
                    // The latch goes to ScanTask, so counting down for this directory is left to
                    // that task.
                    ScanTask scanTask = new ScanTask(file,9,synchronizedList,countDownLatch);
                    ((ForkJoinPool) this.executor).submit(scanTask);
                }else {
                    this.executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                DirectoryWalker directoryWalker = new DirectoryWalker(9);
                                directoryWalker.walk(file);
                                synchronizedList.addAll(directoryWalker.getResults());
                            } finally {
                                countDownLatch.countDown();
                            }
                        }
                    });
                }
            }
        }
        // 等待所有任务完成
        countDownLatch.await();
        return synchronizedList;
    }

    /**
     * Returns each parent directory once, in order of first appearance: /a/x, /a/y and /b/z give
     * [/a, /b]. It returns null if no file list has been set. contains() makes this quadratic in
     * the number of files.
     */
    public List<File> getParentDirectories(){
        List arrayList = this.files;
        if (arrayList == null){
            return null;
        }
        List<File> arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()){
            File parentFile = ((File) it.next()).getParentFile();
            if (parentFile != null && !arrayList2.contains(parentFile)){
                arrayList2.add(parentFile);
            }
        }
        return arrayList2;
    }

    public List<File> getFiles() {
        return files;
    }

    public boolean isScanning() {
        return scanning;
    }

    /**
     * Sorts the returned synchronized list in place with FileTypes.sortFiles.
     */
    public List<File> scanSortedFiles(int i)throws InterruptedException{
        List<File> arrayList = scanFiles(i);
        FileTypes.sortFiles(arrayList);
        return arrayList;
    }

    /**
     * The boolean is passed unchanged to onScanFinished; with no listener, only the flag is
     * cleared.
     */
    public void finishScan(boolean z){
        // The flag is reset before the listener runs, so the listener sees scanning == false.
        this.scanning = false;
        ScanListener scanListener = this.listener;
        if (scanListener != null){
            scanListener.onScanFinished(z);
        }
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    public void setScanning(boolean z) {
        this.scanning = z;
    }

    public void setFiles(List<File> list) {
        this.files = list;
    }
}
