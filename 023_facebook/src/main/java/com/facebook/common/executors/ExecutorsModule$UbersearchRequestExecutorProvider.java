/*
 * Builds the ubersearch executor over the SharedThreadPool ThreadPoolExecutor; it passes 30 and
 * Integer.MAX_VALUE, the largest fixed first number among the constrained executors here, against
 * 1 to 8 elsewhere.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ThreadPoolExecutor;

class ExecutorsModule$UbersearchRequestExecutorProvider extends AbstractProvider {
    public ListeningExecutorService createUbersearchRequestExecutor() {
        return ConstrainedExecutorService.create("ubersearch", 30, Integer.MAX_VALUE, (ThreadPoolExecutor) getInstanceWithAnnotation(ThreadPoolExecutor.class, SharedThreadPool.class), getLazy(ThreadWorkLogger.class));
    }

    @Override
    public Object get() {
        return createUbersearchRequestExecutor();
    }
}
