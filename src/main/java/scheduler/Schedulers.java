/*
 * Holds three fixed-size thread pools sized from the CPU count. Each pool is built with its own
 * PriorityThreadFactory, given a name and a Thread priority constant. The methods expose these
 * pools, or RxJava's own io and Android main-thread schedulers, as Rx Schedulers;
 * FileScanner.scanAsync subscribes on highPriority.
 */
package scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public abstract class Schedulers {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public static final PriorityThreadFactory maxPriorityFactory =
            new PriorityThreadFactory("SRxMaxPriorityThreadScheduler", Thread.MAX_PRIORITY);
    public static final PriorityThreadFactory normPriorityFactory =
            new PriorityThreadFactory("SRxNormPriorityThreadScheduler", Thread.NORM_PRIORITY);
    public static final PriorityThreadFactory minPriorityFactory =
            new PriorityThreadFactory("SRxMinPriorityThreadScheduler", Thread.MIN_PRIORITY);
    /**
     * Pool sizes with 8 cores are 7, 4 and 2 threads, and with 1 core they are 2, 1 and 1. The
     * Math.max floors keep every pool at one thread or more, and the high one at two or more.
     */
    public static final ExecutorService maxPriorityExecutor =
            Executors.newFixedThreadPool(Math.max(cpuCount - 1, 2), maxPriorityFactory);
    public static final ExecutorService normPriorityExecutor =
            Executors.newFixedThreadPool(Math.max(cpuCount / 2, 1), normPriorityFactory);
    public static final ExecutorService minPriorityExecutor =
            Executors.newFixedThreadPool(Math.max(cpuCount / 4, 1), minPriorityFactory);

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Each call wraps the same pool in a new Scheduler, so all schedulers made this way share its
     * threads.
     */
    public static Scheduler highPriority() {
        return io.reactivex.rxjava3.schedulers.Schedulers.from(maxPriorityExecutor);
    }

    public static Scheduler normPriority() {
        return io.reactivex.rxjava3.schedulers.Schedulers.from(normPriorityExecutor);
    }

    public static Scheduler io() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }

    /**
     * main and ui both just return mainThread.
     */
    public static Scheduler main() {
        return mainThread();
    }

    public static Scheduler ui() {
        return mainThread();
    }
}
