/*
 * Wraps a Callable so that a stats collector from a ThreadWorkLogger brackets each call and
 * records whether it returned normally. withLogging hands back the original callable untouched
 * when tracking is off.
 */
package com.facebook.common.executors;

import java.util.concurrent.Callable;

class LoggingCallable<E> implements ProvidesName, Callable<E> {
    private final Callable<E> task;
    private final String name;
    private final ThreadWorkLogger.StatsCollector statsCollector;

    public static <V> Callable<V> withLogging(Callable<V> callable, ThreadWorkLogger threadWorkLogger, String category) {
        if (threadWorkLogger.isTrackingEnabled()) {
            return new LoggingCallable<>(callable, threadWorkLogger, category);
        }
        return callable;
    }

    private LoggingCallable(Callable<E> callable, ThreadWorkLogger threadWorkLogger, String category) {
        this.task = callable;
        this.name = LoggingUtils.getName(this.task);
        // May give null, which call treats as running the task with no stats at all.
        this.statsCollector = threadWorkLogger.createStatsCollector(category, this.name);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public E call() throws Exception {
        if (this.statsCollector == null) {
            return this.task.call();
        }
        this.statsCollector.start();
        boolean taskSucceeded = false;
        try {
            E ret = this.task.call();
            taskSucceeded = true;
            return ret;
        } finally {
            // Runs whether the task returned or threw. A throwing task reports false, and its
            // exception still reaches the caller.
            this.statsCollector.finish(taskSucceeded);
        }
    }
}
