/*
 * Scheduled thread pool that passes every task through LoggingRunnable or LoggingCallable,
 * together with the shared ThreadWorkLogger, before handing it to ScheduledThreadPoolExecutor. The
 * four schedule overloads and the two newTaskFor hooks all go through wrapRunnable or
 * wrapCallable. These helpers call get on the lazy logger for each task, so the logger is resolved
 * when the first task arrives, not at construction.
 */
package com.facebook.common.executors;

import android.annotation.TargetApi;

import com.facebook.inject.Lazy;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class FbScheduledThreadPoolExecutor extends ScheduledThreadPoolExecutor {
    private final Lazy<ThreadWorkLogger> threadWorkLogger;

    public FbScheduledThreadPoolExecutor(int corePoolSize, ThreadFactory threadFactory, Lazy<ThreadWorkLogger> threadWorkLogger) {
        super(corePoolSize, threadFactory);
        this.threadWorkLogger = threadWorkLogger;
    }

    public static FbScheduledThreadPoolExecutor create(ThreadFactory threadFactory, Lazy<ThreadWorkLogger> threadWorkLogger) {
        // A core size of 1 gives a single worker, since ScheduledThreadPoolExecutor does not grow
        // past its core size, so tasks run one at a time in order of their due time.
        return new FbScheduledThreadPoolExecutor(1, threadFactory, threadWorkLogger);
    }

    @Override
    @TargetApi(9)
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return super.newTaskFor(wrapRunnable(runnable), value);
    }

    @Override
    @TargetApi(9)
    protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return super.newTaskFor(wrapCallable(callable));
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        return super.schedule(wrapRunnable(runnable), delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return super.schedule(wrapCallable(callable), delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        return super.scheduleAtFixedRate(wrapRunnable(runnable), initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        return super.scheduleWithFixedDelay(wrapRunnable(runnable), initialDelay, delay, unit);
    }

    private Runnable wrapRunnable(Runnable runnable) {
        // The fixed string labels the logged work as coming from this executor class.
        return LoggingRunnable.withLogging(runnable, this.threadWorkLogger.get(), "FbScheduledThreadPoolExecutor");
    }

    private <E> Callable<E> wrapCallable(Callable<E> c) {
        return LoggingCallable.withLogging(c, this.threadWorkLogger.get(), "FbScheduledThreadPoolExecutor");
    }
}
