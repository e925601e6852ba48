/*
 * Supplies the scheduled executor by calling ThreadPoolFactory.newScheduledExecutor; each get()
 * asks the factory again rather than keeping a result here.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ScheduledExecutorService;

class ExecutorsModule$ScheduledExecutorServiceProvider extends AbstractProvider {
    public ScheduledExecutorService createScheduledExecutor() {
        return ((ThreadPoolFactory) getInstance(ThreadPoolFactory.class)).newScheduledExecutor();
    }

    @Override
    public Object get() {
        return createScheduledExecutor();
    }
}
