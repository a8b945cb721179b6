/*
 * Runs Runnables on one lazily created, process-wide fixed-size executor. Callers get the manager
 * through newInstance and hand work to addExecuteTask; nothing here shuts the executor down.
 */
package com.caldalor.architecture.utils.wkt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared background pool for upload jobs. Tasks beyond the running threads wait in order.
 */
public class ThreadPoolManager {

    private static volatile ThreadPoolManager instance;

    private final ExecutorService executor;

    private ThreadPoolManager() {
        // The thread count is the processor count clamped to 2..4, so 1 core gives 2 threads and 8
        // cores give 4.
        int threads = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread thread = new Thread(r, "pool-task-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM alive while tasks are queued or running.
            thread.setDaemon(true);
            return thread;
        };
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
        // past threads and execute never rejects a task for lack of room.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory);
        // Idle threads end after 30 s, so the pool costs nothing between uploads.
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    /** Returns the one shared manager, creating it on first use. */
    public static ThreadPoolManager newInstance() {
        // Double-checked locking: the volatile instance field makes the fully built manager
        // visible to other threads, and the lock runs only while instance is still null.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void addExecuteTask(Runnable task) {
        // A null task is silently ignored.
        if (task != null) {
            executor.execute(task);
        }
    }
}
