package scheduler;

import be.j_2;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import ld.t_2;

public abstract class Schedulers {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public static final j_2 maxPriorityFactory =
            new j_2("SRxMaxPriorityThreadScheduler", Thread.MAX_PRIORITY);
    public static final j_2 normPriorityFactory =
            new j_2("SRxNormPriorityThreadScheduler", Thread.NORM_PRIORITY);
    public static final j_2 minPriorityFactory =
            new j_2("SRxMinPriorityThreadScheduler", Thread.MIN_PRIORITY);
    /**
     * Pool sizes scale with cores but have floors. With 8 cores the three pools get 7, 4 and 2
     * threads; with 1 core they get 2, 1 and 1.
     */
    public static final ExecutorService maxPriorityExecutor =
            Executors.newFixedThreadPool(Math.max(cpuCount - 1, 2), maxPriorityFactory);
    public static final ExecutorService normPriorityExecutor =
            Executors.newFixedThreadPool(Math.max(cpuCount / 2, 1), normPriorityFactory);
    public static final ExecutorService minPriorityExecutor =
            Executors.newFixedThreadPool(Math.max(cpuCount / 4, 1), minPriorityFactory);

    public static t_2 mainThread() {
        return nd.a_2.a();
    }

    public static t_2 highPriority() {
        return ie.a_2.b(maxPriorityExecutor);
    }

    public static t_2 normPriority() {
        return ie.a_2.b(normPriorityExecutor);
    }
}
