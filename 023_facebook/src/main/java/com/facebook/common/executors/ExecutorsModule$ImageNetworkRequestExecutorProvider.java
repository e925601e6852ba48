/*
 * Builds the image-fetch executor, a ConstrainedExecutorService over the SharedThreadPool
 * ThreadPoolExecutor; it passes 3 and Integer.MAX_VALUE, against 1 for image-decode, with a lazy
 * ThreadWorkLogger handle.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ThreadPoolExecutor;

class ExecutorsModule$ImageNetworkRequestExecutorProvider extends AbstractProvider {
    public ListeningExecutorService createImageNetworkRequestExecutor() {
        return ConstrainedExecutorService.create("image-fetch", 3, Integer.MAX_VALUE, (ThreadPoolExecutor) getInstanceWithAnnotation(ThreadPoolExecutor.class, SharedThreadPool.class), getLazy(ThreadWorkLogger.class));
    }

    @Override
    public Object get() {
        return createImageNetworkRequestExecutor();
    }
}
