/*
 * Wraps the executor bound under DefaultExecutorService in a SerialExecutorService, together with
 * a lazy ThreadWorkLogger handle.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ExecutorService;

public class ExecutorsModule$DefaultSerialExecutorProvider extends AbstractProvider {
    public SerialExecutorService createSerialExecutor() {
        // A new wrapper is built on every call to get().
        return new SerialExecutorService((ExecutorService) getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class), getLazy(ThreadWorkLogger.class));
    }

    @Override
    public Object get() {
        return createSerialExecutor();
    }
}
