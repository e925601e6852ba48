/*
 * Builds the foreground executor: a ConstrainedExecutorService named ForegroundExecutor over the
 * pool from ThreadPoolFactory.newForegroundExecutor, given the core count plus two, 256 and a lazy
 * ThreadWorkLogger handle.
 */
package com.facebook.common.executors;

import android.annotation.SuppressLint;

import com.facebook.common.cpu.ProcessorInfoUtil;
import com.facebook.inject.AbstractProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

@SuppressLint("ExplicitComplexProvider")
class ExecutorsModule$ForegroundExecutorServiceProvider extends AbstractProvider {
    public ListeningExecutorService createForegroundExecutor() {
        // On a 4-core device this gives 4 + 2 = 6, against 8 for the background executor.
        return ConstrainedExecutorService.create("ForegroundExecutor", ((ProcessorInfoUtil) getInstance(ProcessorInfoUtil.class)).getNumberOfCores() + 2, 256, ((ThreadPoolFactory) getInstance(ThreadPoolFactory.class)).newForegroundExecutor(), getLazy(ThreadWorkLogger.class));
    }

    @Override
    public Object get() {
        return createForegroundExecutor();
    }
}
