/*
 * Builds the default executor, a ConstrainedExecutorService named DefaultExecutor with the fixed
 * numbers 8 and 256, running on the ThreadPoolExecutor bound under SharedThreadPool.
 */
package com.facebook.common.executors;

import android.annotation.SuppressLint;

import com.facebook.inject.AbstractProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ThreadPoolExecutor;

@SuppressLint("ExplicitComplexProvider")
class ExecutorsModule$DefaultExecutorServiceProvider extends AbstractProvider {
    public ListeningExecutorService createDefaultExecutor() {
        // The same SharedThreadPool lookup also feeds the image, typeahead and ubersearch
        // executors.
        return ConstrainedExecutorService.create("DefaultExecutor", 8, 256, (ThreadPoolExecutor) getInstanceWithAnnotation(ThreadPoolExecutor.class, SharedThreadPool.class), getLazy(ThreadWorkLogger.class));
    }

    @Override
    public Object get() {
        return createDefaultExecutor();
    }
}
