/*
 * Builds the background executor: a ConstrainedExecutorService named BackgroundExecutor over the
 * pool from ThreadPoolFactory.newBackgroundExecutor, given twice the core count, 256 and a lazy
 * ThreadWorkLogger handle.
 */
package com.facebook.common.executors;

import android.annotation.SuppressLint;

import com.facebook.common.cpu.ProcessorInfoUtil;
import com.facebook.inject.AbstractProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

@SuppressLint("ExplicitComplexProvider")
class ExecutorsModule$BackgroundExecutorServiceProvider extends AbstractProvider {
    public ListeningExecutorService createBackgroundExecutor() {
        // On a 4-core device the second argument is 4 * 2 = 8.
        return ConstrainedExecutorService.create("BackgroundExecutor", ((ProcessorInfoUtil) getInstance(ProcessorInfoUtil.class)).getNumberOfCores() * 2, 256, ((ThreadPoolFactory) getInstance(ThreadPoolFactory.class)).newBackgroundExecutor(), getLazy(ThreadWorkLogger.class));
    }

    @Override
    public Object get() {
        return createBackgroundExecutor();
    }
}
