/*
 * Creates a new FbScheduledThreadPoolExecutor on each call, passing 1, a NamedThreadFactory with
 * prefix ExecutorThread- and the DefaultWorkerThreadPriority priority, and a lazy ThreadWorkLogger
 * handle.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ScheduledExecutorService;

class ExecutorsModule$SingleThreadedScheduleExecutorServiceProvider extends AbstractProvider {
    public ScheduledExecutorService createSingleThreadedScheduledExecutor() {
        return new FbScheduledThreadPoolExecutor(1, new NamedThreadFactory("ExecutorThread-", (ThreadPriority) getInstanceWithAnnotation(ThreadPriority.class, DefaultWorkerThreadPriority.class)), getLazy(ThreadWorkLogger.class));
    }

    @Override
    public Object get() {
        return createSingleThreadedScheduledExecutor();
    }
}
