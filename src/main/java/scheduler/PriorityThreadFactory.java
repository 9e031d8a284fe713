/*
 * Supplies threads to an executor: each is named with the prefix and a shared counter, runs at the
 * fixed priority, and is a daemon so it does not keep the JVM alive.
 */
package scheduler;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes daemon threads named prefix-1, prefix-2, ... that run at the given priority.
 */
public final class PriorityThreadFactory implements ThreadFactory {
    private final String prefix;
    private final int priority;
    private final AtomicLong count = new AtomicLong();

    public PriorityThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet makes the first thread prefix-1 and keeps names unique under concurrent
        // calls.
        Thread t = new Thread(r, prefix + '-' + count.incrementAndGet());
        t.setPriority(priority);
        t.setDaemon(true);
        return t;
    }
}
