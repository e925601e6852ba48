/*
 * Runnable counterpart of the Callable wrapper: when the logger tracks work, a stats collector
 * brackets each run and learns whether it finished without throwing. With tracking off,
 * withLogging returns the runnable itself.
 */
package com.facebook.common.executors;

class LoggingRunnable implements ProvidesName, Runnable {
    private final Runnable task;
    private final String name;
    private final ThreadWorkLogger.StatsCollector statsCollector;

    public static Runnable withLogging(Runnable runnable, ThreadWorkLogger threadWorkLogger, String category) {
        if (threadWorkLogger.isTrackingEnabled()) {
            return new LoggingRunnable(runnable, threadWorkLogger, category);
        }
        return runnable;
    }

    private LoggingRunnable(Runnable runnable, ThreadWorkLogger threadWorkLogger, String category) {
        this.task = runnable;
        this.name = LoggingUtils.getName(runnable);
        this.statsCollector = threadWorkLogger.createStatsCollector(category, this.name);
    }

    @Override
    public void run() {
        // Checked once so that start and finish are either both done or both skipped on each run.
        boolean hasStats = this.statsCollector != null;
        if (hasStats) {
            this.statsCollector.start();
        }
        boolean taskSucceeded = false;
        try {
            this.task.run();
            // Set only after run returns, so an exception leaves it false when finish is called.
            taskSucceeded = true;
        } finally {
            if (hasStats) {
                this.statsCollector.finish(taskSucceeded);
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }
}
