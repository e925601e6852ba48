/*
 * Builds the image-decode executor, a ConstrainedExecutorService over the SharedThreadPool
 * ThreadPoolExecutor. It passes 1 and Integer.MAX_VALUE, where the default executor passes 8 and
 * 256, plus a lazy ThreadWorkLogger handle.
 */
package com.facebook.common.executors;

import android.annotation.SuppressLint;

import com.facebook.inject.AbstractProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ThreadPoolExecutor;

@SuppressLint("ExplicitComplexProvider")
class ExecutorsModule$ImageDecodeExecutorProvider extends AbstractProvider {
    public ListeningExecutorService createImageDecodeExecutor() {
        return ConstrainedExecutorService.create("image-decode", 1, Integer.MAX_VALUE, (ThreadPoolExecutor) getInstanceWithAnnotation(ThreadPoolExecutor.class, SharedThreadPool.class), getLazy(ThreadWorkLogger.class));
    }

    @Override
    public Object get() {
        return createImageDecodeExecutor();
    }
}
