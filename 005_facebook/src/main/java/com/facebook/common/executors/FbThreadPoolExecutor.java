/*
 * Thread pool whose execute wraps each Runnable with LoggingRunnable and a lazily resolved
 * ThreadWorkLogger, and whose shutdown methods throw. The inherited submit methods route through
 * execute, so their tasks are wrapped too.
 */
package com.facebook.common.executors;

import com.facebook.inject.Lazy;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FbThreadPoolExecutor extends ThreadPoolExecutor {
    private final Lazy<ThreadWorkLogger> threadWorkLogger;

    public FbThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, Lazy<ThreadWorkLogger> threadWorkLogger) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        this.threadWorkLogger = threadWorkLogger;
    }

    public static FbThreadPoolExecutor create(ThreadFactory threadFactory, Lazy<ThreadWorkLogger> threadWorkLogger) {
        // One core thread and one maximum thread on an unbounded LinkedBlockingQueue means tasks
        // run one at a time in FIFO order; the queue never fills, so no second thread is ever
        // started.
        return new FbThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory, threadWorkLogger);
    }

    public static FbThreadPoolExecutor create(int coreAndMaxThreads, ThreadFactory threadFactory, Lazy<ThreadWorkLogger> threadWorkLogger) {
        // Fixed pool of coreAndMaxThreads workers; a value of zero or less makes the
        // ThreadPoolExecutor constructor throw IllegalArgumentException.
        return new FbThreadPoolExecutor(coreAndMaxThreads, coreAndMaxThreads, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory, threadWorkLogger);
    }

    @Override
    public void execute(Runnable runnable) {
        super.execute(LoggingRunnable.withLogging(runnable, this.threadWorkLogger.get(), "FbThreadPoolExecutor"));
    }

    @Override
    public void shutdown() {
        // Both shutdown paths throw, so once built the pool keeps its threads for the life of the
        // process.
        throw new IllegalStateException("should never shut down " + getClass().getName());
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new IllegalStateException("should never shut down " + getClass().getName());
    }
}
