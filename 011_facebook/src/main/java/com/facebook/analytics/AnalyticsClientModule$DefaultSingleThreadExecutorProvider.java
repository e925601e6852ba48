/*
 * Creates the executor that AnalyticsClientModule binds under AnalyticsThreadExecutor. Its
 * arguments give a core size of 0, a maximum of one thread and a 5-second keep-alive. Tasks wait
 * in an unbounded LinkedBlockingQueue. Threads are named with the AnalyticsThread- prefix at
 * background priority, and the ThreadWorkLogger is obtained through getLazy.
 */
package com.facebook.analytics;

import com.facebook.common.executors.FbThreadPoolExecutor;
import com.facebook.common.executors.NamedThreadFactory;
import com.facebook.common.executors.ThreadPriority;
import com.facebook.common.executors.ThreadWorkLogger;
import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

class AnalyticsClientModule$DefaultSingleThreadExecutorProvider extends AbstractProvider {
    @Override
    public Object get() {
        return createSingleThreadExecutor();
    }

    public ExecutorService createSingleThreadExecutor() {
        return new FbThreadPoolExecutor(0, 1, 5L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("AnalyticsThread-", ThreadPriority.BACKGROUND), this.getLazy(ThreadWorkLogger.class));
    }
}
